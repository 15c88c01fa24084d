/*
 * Wires the company profile layout to CompanyProfileFragment using ButterKnife. The constructor
 * looks up each required view in source, stores it in the fragment's matching field and attaches
 * debounced click listeners that forward to the fragment's handler methods. Views that only carry
 * a click handler are kept in this class's own fields so that unbind can detach their listeners
 * later. unbind reverses the constructor: it clears the fragment's view fields, removes every
 * listener, then lets the base binding clear its own. The constructor runs once per inflated view,
 * and unbind may run at most once after it.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

import me.gujun.android.taggroup.TagGroup;

public class CompanyProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CompanyProfileFragment target;

  /**
   * Click-target views are held here only so unbind can remove their listeners. address and
   * establishedDate are also stored in the fragment, but unbind nulls those fields before it
   * reaches the listeners, so the copies kept here are still needed.
   */
  private View addressView;
  private View establishedDateView;
  private View addEmailView;
  private View industriesView;
  private View subcategoriesView;
  private View selectCountryView;
  private View selectStateView;
  private View selectPictureLayoutView;
  private View syncView;
  private View confirmDetailsView;
  private View facebookIconView;
  private View twitterIconView;
  private View instagramIconView;
  private View linkedinIconView;
  private View confirmSocialsView;

  /**
   * source is the root of the inflated layout. Every lookup below is required, so a missing id or
   * a view of another type makes ButterKnife throw IllegalStateException rather than leave a null
   * field. The quoted description names the field or method in that message.
   */
  public CompanyProfileFragment_ViewBinding(final CompanyProfileFragment target, View source) {
    // Base-class bindings are made first, so fields declared on the base fragment are ready before
    // this class fills in its own.
    super(target, source);

    this.target = target;

    // Scratch variable reused for every view that needs a click listener. Those views are fetched
    // untyped first and cast only if they also back a field.
    View view;
    // Each findRequiredViewAsType call looks up by id and casts in one step. For example, if
    // R.id.picture were an ImageView but not a CircleImageView, binding would stop here with an
    // exception naming field 'picture'.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.picturePlusSign = Utils.findRequiredViewAsType(source, R.id.picturePlusSign, "field 'picturePlusSign'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", EditText.class);
    target.employeesNumber = Utils.findRequiredViewAsType(source, R.id.employeesNumber, "field 'employeesNumber'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", MaterialCardView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
    target.emailsTagsGroup = Utils.findRequiredViewAsType(source, R.id.emailsTagsGroup, "field 'emailsTagsGroup'", TagGroup.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailDomain = Utils.findRequiredViewAsType(source, R.id.emailDomain, "field 'emailDomain'", EditText.class);
    target.brandId = Utils.findRequiredViewAsType(source, R.id.brandId, "field 'brandId'", EditText.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", EditText.class);
    target.industriesLayout = Utils.findRequiredViewAsType(source, R.id.industriesLayout, "field 'industriesLayout'", MaterialCardView.class);
    target.industriesTagsGroup = Utils.findRequiredViewAsType(source, R.id.industriesTagsGroup, "field 'industriesTagsGroup'", TagGroup.class);
    target.subcategoriesLayout = Utils.findRequiredViewAsType(source, R.id.subcategoriesLayout, "field 'subcategoriesLayout'", MaterialCardView.class);
    target.subcategoriesTagsGroup = Utils.findRequiredViewAsType(source, R.id.subcategoriesTagsGroup, "field 'subcategoriesTagsGroup'", TagGroup.class);
    // address is both a field and a click target. It is found once and cast to EditText for the
    // field, and that same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onAddressPressed'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    addressView = view;
    // DebouncingOnClickListener drops any debounced click that arrives before the main thread has
    // run the re-enable step posted by the previous one, so a quick double tap calls the handler
    // once. The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressPressed(p0);
      }
    });
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", EditText.class);
    // Same pattern as address: one view serves both the establishedDate field and the
    // onEstablishedDatePressed listener.
    view = Utils.findRequiredView(source, R.id.establishedDate, "field 'establishedDate' and method 'onEstablishedDatePressed'");
    target.establishedDate = Utils.castView(view, R.id.establishedDate, "field 'establishedDate'", EditText.class);
    establishedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstablishedDatePressed(p0);
      }
    });
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'stockName'", EditText.class);
    target.stockNameTagGroup = Utils.findRequiredViewAsType(source, R.id.stockNameTagGroup, "field 'stockNameTagGroup'", TagGroup.class);
    // The cast is checked against AdvancedWebView, so a layout declaring a plain WebView under
    // this id fails at bind time.
    target.stockChartWebView = Utils.findRequiredViewAsType(source, R.id.stockChartWebView, "field 'stockChartWebView'", AdvancedWebView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    // From here on the views back no fragment field. They are looked up untyped with
    // findRequiredView, since only View's setOnClickListener is needed, and each result is kept
    // solely in this class's field.
    view = Utils.findRequiredView(source, R.id.addEmail, "method 'onAddEmailPressed'");
    addEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEmailPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industries, "method 'onSelectIndustryPressed'");
    industriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectIndustryPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subcategories, "method 'onSelectSubcategoriesPressed'");
    subcategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubcategoriesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    selectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPictureLayout, "method 'onSelectPicturePressed'");
    selectPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPicturePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'onSyncPressed'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmDetails, "method 'onConfirmDetailsPressed'");
    confirmDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDetailsPressed(p0);
      }
    });
    // Each social icon has its own handler, separate from the like-named EditText fields bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.facebookIcon, "method 'onFacebookHyperPressed'");
    facebookIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookHyperPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterIcon, "method 'onTwitterHyperPressed'");
    twitterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterHyperPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramIcon, "method 'onInstagramHyperPressed'");
    instagramIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramHyperPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinIcon, "method 'onLinkedinHyperPressed'");
    linkedinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinHyperPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmSocials, "method 'onConfirmSocialsPressed'");
    confirmSocialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmSocialsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a repeated call throws instead of
    // running the teardown twice.
    CompanyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references stops it from holding the old view hierarchy. Any
    // use of these fields after unbind sees null.
    target.picture = null;
    target.picturePlusSign = null;
    target.brandName = null;
    target.employeesNumber = null;
    target.phoneLayout = null;
    target.ccp = null;
    target.phone = null;
    target.website = null;
    target.emailsTagsGroup = null;
    target.email = null;
    target.emailDomain = null;
    target.brandId = null;
    target.industry = null;
    target.industriesLayout = null;
    target.industriesTagsGroup = null;
    target.subcategoriesLayout = null;
    target.subcategoriesTagsGroup = null;
    target.address = null;
    target.country = null;
    target.state = null;
    target.zipCode = null;
    target.establishedDate = null;
    target.stockName = null;
    target.stockNameTagGroup = null;
    target.stockChartWebView = null;
    target.instagram = null;
    target.twitter = null;
    target.facebook = null;
    target.linkedin = null;
    target.description = null;
    target.tagGroup = null;

    // Listeners are removed because each one captures the fragment. Left in place, a
    // still-referenced view would keep the fragment reachable and could call its handlers after
    // unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
    establishedDateView.setOnClickListener(null);
    establishedDateView = null;
    addEmailView.setOnClickListener(null);
    addEmailView = null;
    industriesView.setOnClickListener(null);
    industriesView = null;
    subcategoriesView.setOnClickListener(null);
    subcategoriesView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    selectStateView.setOnClickListener(null);
    selectStateView = null;
    selectPictureLayoutView.setOnClickListener(null);
    selectPictureLayoutView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    confirmDetailsView.setOnClickListener(null);
    confirmDetailsView = null;
    facebookIconView.setOnClickListener(null);
    facebookIconView = null;
    twitterIconView.setOnClickListener(null);
    twitterIconView = null;
    instagramIconView.setOnClickListener(null);
    instagramIconView = null;
    linkedinIconView.setOnClickListener(null);
    linkedinIconView = null;
    confirmSocialsView.setOnClickListener(null);
    confirmSocialsView = null;

    // Base teardown runs last, mirroring the constructor where it ran first.
    super.unbind();
  }
}
