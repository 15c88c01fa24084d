/*
 * Wires a ContactActionActivity to its layout. The constructor looks up each required view by
 * resource id, stores typed references in the activity's fields, and attaches click listeners that
 * forward to the activity's handler methods. Views that only need a click handler are held solely
 * in this object's private fields. The base-class binding runs first, so its views are bound
 * before these. unbind reverses this once: it clears the activity's fields, detaches every
 * listener this class attached, and then lets the base class release its own bindings; a second
 * call throws.
 */
package com.alvorix.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import me.gujun.android.taggroup.TagGroup;

/**
 * Holds the activity and every clicked view from construction until unbind, so those references
 * live as long as this object does unless unbind is called.
 */
public class ContactActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; once it is null the binding is spent,
   * which is what makes a repeat unbind fail.
   */
  private ContactActionActivity target;

  /**
   * Kept even though target.picture points at the same view, because unbind nulls the activity
   * field before detaching listeners and needs its own handle to call setOnClickListener(null).
   */
  private View pictureView;

  private View genderView;

  private View facebookIconView;

  private View twitterIconView;

  private View linkedinIconView;

  private View instagramIconView;

  private View tiktokIconView;

  private View youtubeIconView;

  private View alvorixIconView;

  /**
   * selectCountry, selectState, languages, the seven hyper views, editPicture, dial and
   * saveContact have no field on the activity, so these private fields are the only references
   * unbind can use to detach their listeners.
   */
  private View selectCountryView;

  private View selectStateView;

  private View languagesView;

  private View facebookHyperView;

  private View twitterHyperView;

  private View instagramHyperView;

  private View linkedinHyperView;

  private View youtubeHyperView;

  private View tiktokHyperView;

  private View alvorixHyperView;

  private View editPictureView;

  private View dialView;

  private View saveContactView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must already be set or the required lookups fail.
   */
  public ContactActionActivity_ViewBinding(ContactActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id absent from source, or bound to a view of an unexpected class, aborts binding with an
   * exception whose message carries the field or method description string passed to each lookup.
   */
  public ContactActionActivity_ViewBinding(final ContactActionActivity target, View source) {
    // Lets the base binding claim its views on the same root before this class adds its own.
    super(target, source);

    this.target = target;

    // One local is reused for every clicked view: each block finds the view, casts it into an
    // activity field if it has one, records it in a private field for unbind, then installs the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onPicturePressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", CircleImageView.class);
    pictureView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances and re-enables
    // it on the next main-thread pass, so two rapid taps, even on picture and then saveContact,
    // fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes along the clicked view itself, so the handler receives the same object that was
        // stored in target.picture.
        target.onPicturePressed(clickedView);
      }
    });
    // Views with no click handler are found and cast in a single call and need no cleanup beyond
    // nulling the activity field in unbind.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // gender is both an EditText field on the activity and a click target, so it follows the same
    // find, cast, record, listen sequence as picture.
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onSelectedGenderPressed'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", EditText.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectedGenderPressed(clickedView);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", EditText.class);
    target.hashtag = Utils.findRequiredViewAsType(source, R.id.hashtag, "field 'hashtag'", EditText.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
    // Like ccp above, languagesTagsGroup is bound as a widget class other than EditText, so the
    // element with this id must be a TagGroup or the cast fails.
    target.languagesTagsGroup = Utils.findRequiredViewAsType(source, R.id.languagesTagsGroup, "field 'languagesTagsGroup'", TagGroup.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", EditText.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", EditText.class);
    target.tiktok = Utils.findRequiredViewAsType(source, R.id.tiktok, "field 'tiktok'", EditText.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", EditText.class);
    target.alvorix = Utils.findRequiredViewAsType(source, R.id.alvorix, "field 'alvorix'", EditText.class);
    // The seven icon views are bound both as ImageView fields on the activity and as private View
    // handles. Each is wired to its own on...Pressed method, in the order facebook, twitter,
    // linkedin, instagram, tiktok, youtube, alvorix.
    view = Utils.findRequiredView(source, R.id.facebookIcon, "field 'facebookIcon' and method 'onFacebookPressed'");
    target.facebookIcon = Utils.castView(view, R.id.facebookIcon, "field 'facebookIcon'", ImageView.class);
    facebookIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterIcon, "field 'twitterIcon' and method 'onTwitterPressed'");
    target.twitterIcon = Utils.castView(view, R.id.twitterIcon, "field 'twitterIcon'", ImageView.class);
    twitterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTwitterPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinIcon, "field 'linkedinIcon' and method 'onLinkedinPressed'");
    target.linkedinIcon = Utils.castView(view, R.id.linkedinIcon, "field 'linkedinIcon'", ImageView.class);
    linkedinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinkedinPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramIcon, "field 'instagramIcon' and method 'onInstagramPressed'");
    target.instagramIcon = Utils.castView(view, R.id.instagramIcon, "field 'instagramIcon'", ImageView.class);
    instagramIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstagramPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiktokIcon, "field 'tiktokIcon' and method 'onTiktokPressed'");
    target.tiktokIcon = Utils.castView(view, R.id.tiktokIcon, "field 'tiktokIcon'", ImageView.class);
    tiktokIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTiktokPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeIcon, "field 'youtubeIcon' and method 'onYoutubePressed'");
    target.youtubeIcon = Utils.castView(view, R.id.youtubeIcon, "field 'youtubeIcon'", ImageView.class);
    youtubeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYoutubePressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alvorixIcon, "field 'alvorixIcon' and method 'onAlvoRixPressed'");
    target.alvorixIcon = Utils.castView(view, R.id.alvorixIcon, "field 'alvorixIcon'", ImageView.class);
    alvorixIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAlvoRixPressed(clickedView);
      }
    });
    // From here on the views are click-only: the description string names just the method, and
    // nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectCountryPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    selectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectStatePressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.languages, "method 'onSelectLanguagesPressed'");
    languagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectLanguagesPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookHyper, "method 'onFacebookHyperPressed'");
    facebookHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterHyper, "method 'onTwitterHyperPressed'");
    twitterHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTwitterHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramHyper, "method 'onInstagramHyperPressed'");
    instagramHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstagramHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinHyper, "method 'onLinkedinHyperPressed'");
    linkedinHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinkedinHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeHyper, "method 'onYoutubeHyperPressed'");
    youtubeHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYoutubeHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiktokHyper, "method 'onTiktokHyperPressed'");
    tiktokHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTiktokHyperPressed(clickedView);
      }
    });
    // The alvorixHyper view routes to onCRMZzkHyperPressed, so a search for an alvorix-named hyper
    // handler will not find what this click calls.
    view = Utils.findRequiredView(source, R.id.alvorixHyper, "method 'onCRMZzkHyperPressed'");
    alvorixHyperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCRMZzkHyperPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPicture, "method 'onEditPicturePressed'");
    editPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditPicturePressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial, "method 'onDialPressed'");
    dialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialPressed(clickedView);
      }
    });
    // saveContact is the last binding made; because every lookup is required, reaching it means
    // every view above was found and cast.
    view = Utils.findRequiredView(source, R.id.saveContact, "method 'onSaveContactPressed'");
    saveContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveContactPressed(clickedView);
      }
    });
  }

  /**
   * Releases this binding exactly once; a second call throws IllegalStateException because target
   * is already null.
   */
  @Override
  public void unbind() {
    ContactActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this field is cleared before any other step, a later call reports the bindings as
    // already cleared, even if a step below throws partway through.
    this.target = null;

    // Clears only the activity fields this constructor assigned; fields owned by the base binding
    // are left for super.unbind.
    target.picture = null;
    target.fullName = null;
    target.email = null;
    target.ccp = null;
    target.phone = null;
    target.gender = null;
    target.address = null;
    target.country = null;
    target.state = null;
    target.zipCode = null;
    target.company = null;
    target.jobTitle = null;
    target.hashtag = null;
    target.website = null;
    target.languagesTagsGroup = null;
    target.facebook = null;
    target.twitter = null;
    target.linkedin = null;
    target.instagram = null;
    target.tiktok = null;
    target.youtube = null;
    target.alvorix = null;
    target.facebookIcon = null;
    target.twitterIcon = null;
    target.linkedinIcon = null;
    target.instagramIcon = null;
    target.tiktokIcon = null;
    target.youtubeIcon = null;
    target.alvorixIcon = null;

    // Each listener is detached before its handle is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    pictureView.setOnClickListener(null);
    pictureView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    facebookIconView.setOnClickListener(null);
    facebookIconView = null;
    twitterIconView.setOnClickListener(null);
    twitterIconView = null;
    linkedinIconView.setOnClickListener(null);
    linkedinIconView = null;
    instagramIconView.setOnClickListener(null);
    instagramIconView = null;
    tiktokIconView.setOnClickListener(null);
    tiktokIconView = null;
    youtubeIconView.setOnClickListener(null);
    youtubeIconView = null;
    alvorixIconView.setOnClickListener(null);
    alvorixIconView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    selectStateView.setOnClickListener(null);
    selectStateView = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    facebookHyperView.setOnClickListener(null);
    facebookHyperView = null;
    twitterHyperView.setOnClickListener(null);
    twitterHyperView = null;
    instagramHyperView.setOnClickListener(null);
    instagramHyperView = null;
    linkedinHyperView.setOnClickListener(null);
    linkedinHyperView = null;
    youtubeHyperView.setOnClickListener(null);
    youtubeHyperView = null;
    tiktokHyperView.setOnClickListener(null);
    tiktokHyperView = null;
    alvorixHyperView.setOnClickListener(null);
    alvorixHyperView = null;
    editPictureView.setOnClickListener(null);
    editPictureView = null;
    dialView.setOnClickListener(null);
    dialView = null;
    saveContactView.setOnClickListener(null);
    saveContactView = null;

    // Base bindings are released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
