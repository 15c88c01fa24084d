/*
 * Connects CampaignOfferDetailsDialog's fields and click handlers to the views of its inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id and assigns it to
 * the dialog's field. For clickable views it also keeps its own reference and installs a
 * DebouncingOnClickListener that forwards to the matching handler. unbind clears the dialog's
 * fields and every listener, then lets the base class release its own bindings; a second call
 * throws.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import me.gujun.android.taggroup.TagGroup;

public class CampaignOfferDetailsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * The dialog being bound; unbind sets it to null, which also marks this binding as cleared.
   */
  private CampaignOfferDetailsDialog target;

  /**
   * Each of these view fields holds one clickable view, so unbind can detach its listener even
   * though the dialog's own field is cleared.
   */
  private View view7f0a04f0;

  private View view7f0a0747;

  private View view7f0a02e8;

  private View view7f0a072e;

  private View view7f0a03c7;

  private View view7f0a037c;

  private View view7f0a077f;

  private View view7f0a0283;

  private View view7f0a00dc;

  private View view7f0a019d;

  public CampaignOfferDetailsDialog_ViewBinding(CampaignOfferDetailsDialog target, View source) {
    // The base class binds what it owns first, then this constructor fills in the dialog's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The text
    // names both the field and the handler method that depend on the view.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onCompanyPicturePressed'");
    // The type is checked in a separate castView call because the same found view is needed again
    // below for the listener.
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    view7f0a04f0 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyPicturePressed(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no stored
    // reference.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.slug = Utils.findRequiredViewAsType(source, R.id.slug, "field 'slug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userPicture, "field 'userPicture' and method 'onUserPicturePressed'");
    target.userPicture = Utils.castView(view, R.id.userPicture, "field 'userPicture'", ImageView.class);
    view7f0a0747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPicturePressed(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onTwitterPressed'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onLinkedinPressed'");
    target.linkedin = Utils.castView(view, R.id.linkedin, "field 'linkedin'", ImageView.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'onInstagramPressed'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", ImageView.class);
    view7f0a037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsitePressed'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", ImageView.class);
    view7f0a077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsitePressed(p0);
      }
    });
    // tagGroup is required like every other field here, so the layout must contain a view with
    // that id and type.
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.contentDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'contentDate'", EditText.class);
    target.contentTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'contentTime'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.minInstagramFollowers = Utils.findRequiredViewAsType(source, R.id.minInstagramFollowers, "field 'minInstagramFollowers'", EditText.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", EditText.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", EditText.class);
    target.contentLink = Utils.findRequiredViewAsType(source, R.id.contentLink, "field 'contentLink'", EditText.class);
    target.sharedUrl = Utils.findRequiredViewAsType(source, R.id.sharedUrl, "field 'sharedUrl'", EditText.class);
    target.contentDetails = Utils.findRequiredViewAsType(source, R.id.contentDetails, "field 'contentDetails'", EditText.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", EditText.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", EditText.class);
    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", LinearLayout.class);
    // editButton and applyNowButton are declared as plain View in the dialog, so they are assigned
    // without a cast.
    view = Utils.findRequiredView(source, R.id.edit, "field 'editButton' and method 'onEditPressed'");
    target.editButton = view;
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyNow, "field 'applyNowButton' and method 'onApplyNowPressed'");
    target.applyNowButton = view;
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyNowPressed(p0);
      }
    });
    // applied is a plain View with no handler, so only the lookup is needed.
    target.applied = Utils.findRequiredView(source, R.id.applied, "field 'applied'");
    // The close view has no field in the dialog. Only its listener is bound, so this stored
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    CampaignOfferDetailsDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call trips the check above.
    this.target = null;

    // Dropping every field removes the dialog's references into the view tree it no longer shows.
    target.picture = null;
    target.companyName = null;
    target.slug = null;
    target.userPicture = null;
    target.name = null;
    target.username = null;
    target.facebook = null;
    target.twitter = null;
    target.linkedin = null;
    target.instagram = null;
    target.website = null;
    target.tagGroup = null;
    target.contentDate = null;
    target.contentTime = null;
    target.country = null;
    target.state = null;
    target.minInstagramFollowers = null;
    target.days = null;
    target.budget = null;
    target.contentLink = null;
    target.sharedUrl = null;
    target.contentDetails = null;
    target.videoContent = null;
    target.additionalInstructions = null;
    target.channels = null;
    target.editButton = null;
    target.applyNowButton = null;
    target.applied = null;

    // Each stored view holds an anonymous listener that references the dialog, so the listener is
    // removed before the reference is dropped.
    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a0747.setOnClickListener(null);
    view7f0a0747 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a037c.setOnClickListener(null);
    view7f0a037c = null;
    view7f0a077f.setOnClickListener(null);
    view7f0a077f = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;

    // The base class releases its own bindings last, after everything this class set has been
    // cleared.
    super.unbind();
  }
}
