/*
 * Binds MarketplacePostOfferFragment's offer form (business, budget, date, time, days, country,
 * state, minimum followers, channel check boxes, links, content and instructions) and routes its
 * clicks (pickers, channel toggles, add business, post) to the fragment's handlers; unbind reverses
 * both.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

public class MarketplacePostOfferFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind. Unbind copies it to a local and nulls it first,
   * so a repeated unbind fails at once instead of touching cleared fields.
   */
  private MarketplacePostOfferFragment target;

  /**
   * The fourteen view fields keep every click target reachable for unbind. Ten of these targets
   * (source, country, state, days, the six channel rows and add company) are not fields of the
   * fragment, so their listeners could not be found again without them.
   */
  private View viewSelectSource;

  private View viewSelectCountry;

  private View viewSelectState;

  private View viewDate;

  private View viewTime;

  private View viewSelectDays;

  private View viewAlvorix;

  private View viewFacebook;

  private View viewTwitter;

  private View viewInstagram;

  private View viewLinkedin;

  private View viewYoutube;

  private View viewAddCompany;

  private View viewSend;

  public MarketplacePostOfferFragment_ViewBinding(final MarketplacePostOfferFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing or the view
    // has another type. For example, if container were not a LinearLayout, binding would stop here
    // and name 'container'.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", EditText.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.minInstagramFollowers = Utils.findRequiredViewAsType(source, R.id.minInstagramFollowers, "field 'minInstagramFollowers'", EditText.class);
    // These six check boxes have their own ids, separate from the six channel rows bound further
    // down to onTogglePressed. The fields and the clicked rows are therefore different views.
    target.alvorixCheckBox = Utils.findRequiredViewAsType(source, R.id.alvorixCheckBox, "field 'alvorixCheckBox'", DrawableCheckBox.class);
    target.facebookCheckBox = Utils.findRequiredViewAsType(source, R.id.facebookCheckBox, "field 'facebookCheckBox'", DrawableCheckBox.class);
    target.twitterCheckBox = Utils.findRequiredViewAsType(source, R.id.twitterCheckBox, "field 'twitterCheckBox'", DrawableCheckBox.class);
    target.instagramCheckBox = Utils.findRequiredViewAsType(source, R.id.instagramCheckBox, "field 'instagramCheckBox'", DrawableCheckBox.class);
    target.linkedinCheckBox = Utils.findRequiredViewAsType(source, R.id.linkedinCheckBox, "field 'linkedinCheckBox'", DrawableCheckBox.class);
    target.youtubeCheckBox = Utils.findRequiredViewAsType(source, R.id.youtubeCheckBox, "field 'youtubeCheckBox'", DrawableCheckBox.class);
    target.driveLink = Utils.findRequiredViewAsType(source, R.id.driveLink, "field 'driveLink'", EditText.class);
    target.shortUrl = Utils.findRequiredViewAsType(source, R.id.shortUrl, "field 'shortUrl'", EditText.class);
    target.contentDetails = Utils.findRequiredViewAsType(source, R.id.contentDetails, "field 'contentDetails'", EditText.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", EditText.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", EditText.class);
    // selectSource is bound only as a click target, so the description names only the method it
    // calls.
    view = Utils.findRequiredView(source, R.id.selectSource, "method 'onSelectSourcePressed'");
    viewSelectSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSourcePressed(p0);
      }
    });
    // Country and state are pickers: clicks go to the fragment's handlers, while the country and
    // state EditText fields were bound separately above.
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    viewSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    viewSelectState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStatePressed(p0);
      }
    });
    // One view serves two roles. findRequiredView fetches it once, castView then checks it is an
    // EditText and stores it as contentDate, and the same view gets the click listener. The
    // description names both uses, so a failure message covers each.
    view = Utils.findRequiredView(source, R.id.date, "field 'contentDate' and method 'onDatePressed'");
    target.contentDate = Utils.castView(view, R.id.date, "field 'contentDate'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePressed(p0);
      }
    });
    // Same double role as the date view: the view with id time becomes the contentTime field and
    // also routes clicks to onTimePressed.
    view = Utils.findRequiredView(source, R.id.time, "field 'contentTime' and method 'onTimePressed'");
    target.contentTime = Utils.castView(view, R.id.time, "field 'contentTime'", EditText.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePressed(p0);
      }
    });
    // selectDays only opens the days picker. The days EditText it relates to is a separate view
    // bound as a field above.
    view = Utils.findRequiredView(source, R.id.selectDays, "method 'onSelectDaysPressed'");
    viewSelectDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDaysPressed(p0);
      }
    });
    // All six channel rows call the same onTogglePressed, so that handler gets the clicked row as
    // p0 and must tell the channels apart from that view. Each row still has its own listener
    // instance and its own view field, so each is cleared on its own in unbind.
    view = Utils.findRequiredView(source, R.id.alvorix, "method 'onTogglePressed'");
    viewAlvorix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onTogglePressed'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onTogglePressed'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onTogglePressed'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "method 'onTogglePressed'");
    viewLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube, "method 'onTogglePressed'");
    viewYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    // addCompany only triggers onAddCompanyPressed and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.addCompany, "method 'onAddCompanyPressed'");
    viewAddCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompanyPressed(p0);
      }
    });
    // send is both the ShadowButton field and the post trigger, bound the same way as date and
    // time. The debouncing listener keeps a quick double tap from calling onPostOfferPressed
    // twice.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onPostOfferPressed'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ShadowButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostOfferPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // fragment while the binding already counts as unbound.
    MarketplacePostOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 21 fields assigned in the constructor is nulled here, including contentDate,
    // contentTime and send, which were filled through castView. A field added to the constructor
    // needs a matching line here.
    target.container = null;
    target.companyName = null;
    target.budget = null;
    target.contentDate = null;
    target.contentTime = null;
    target.days = null;
    target.country = null;
    target.state = null;
    target.minInstagramFollowers = null;
    target.alvorixCheckBox = null;
    target.facebookCheckBox = null;
    target.twitterCheckBox = null;
    target.instagramCheckBox = null;
    target.linkedinCheckBox = null;
    target.youtubeCheckBox = null;
    target.driveLink = null;
    target.shortUrl = null;
    target.contentDetails = null;
    target.videoContent = null;
    target.additionalInstructions = null;
    target.send = null;

    // Each stored click view loses its listener before its reference is dropped. Any new click
    // binding needs the same pair of lines.
    viewSelectSource.setOnClickListener(null);
    viewSelectSource = null;

    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;

    viewSelectState.setOnClickListener(null);
    viewSelectState = null;

    viewDate.setOnClickListener(null);
    viewDate = null;

    viewTime.setOnClickListener(null);
    viewTime = null;

    viewSelectDays.setOnClickListener(null);
    viewSelectDays = null;

    // The six channel rows share a handler method but not a listener object, so each one is
    // cleared separately.
    viewAlvorix.setOnClickListener(null);
    viewAlvorix = null;

    viewFacebook.setOnClickListener(null);
    viewFacebook = null;

    viewTwitter.setOnClickListener(null);
    viewTwitter = null;

    viewInstagram.setOnClickListener(null);
    viewInstagram = null;

    viewLinkedin.setOnClickListener(null);
    viewLinkedin = null;

    viewYoutube.setOnClickListener(null);
    viewYoutube = null;

    viewAddCompany.setOnClickListener(null);
    viewAddCompany = null;

    viewSend.setOnClickListener(null);
    viewSend = null;

    // The base binding is cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
