/*
 * Binds AddCompanyActivity's company form to the views of its window: text inputs, a country code
 * picker, tag groups, card layouts, a chart web view, and a row of tappable icons and buttons. The
 * constructor first fills every view field the activity reads. It then attaches debounced click
 * listeners that forward taps to the activity's handlers, keeping each clicked view in its own
 * field. address and establishedDate are both fields and click targets, so each is found once,
 * cast into its field and given a listener. unbind reverses all of this once: it nulls the
 * activity's fields, detaches every listener, then calls the base unbind.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

import me.gujun.android.taggroup.TagGroup;

public class AddCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private AddCompanyActivity target;

  /**
   * This and the following View fields each hold one view that received a click listener in the
   * constructor; they exist so unbind can remove those listeners.
   */
  private View view7f0a0090;

  private View view7f0a02a9;

  private View view7f0a0368;

  private View view7f0a0692;

  private View view7f0a0606;

  private View view7f0a060c;

  private View view7f0a060a;

  private View view7f0a06a8;

  private View view7f0a02eb;

  private View view7f0a0731;

  private View view7f0a037f;

  private View view7f0a03ca;

  private View view7f0a01ff;

  /**
   * Convenience constructor for an activity. It searches the whole window's decor view, so every
   * id must be present in the content view set before binding.
   */
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it. super is called first, as
   * Java requires, with the same target and root view.
   */
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType both looks the id up and casts the view to the given class; a
    // missing id or a view of another type fails binding with a message naming the field.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.picturePlusSign = Utils.findRequiredViewAsType(source, R.id.picturePlusSign, "field 'picturePlusSign'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", MaterialCardView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailDomain = Utils.findRequiredViewAsType(source, R.id.emailDomain, "field 'emailDomain'", EditText.class);
    target.brandId = Utils.findRequiredViewAsType(source, R.id.brandId, "field 'brandId'", EditText.class);
    target.employeesNumber = Utils.findRequiredViewAsType(source, R.id.employeesNumber, "field 'employeesNumber'", EditText.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", EditText.class);
    target.industriesLayout = Utils.findRequiredViewAsType(source, R.id.industriesLayout, "field 'industriesLayout'", MaterialCardView.class);
    target.industriesTagsGroup = Utils.findRequiredViewAsType(source, R.id.industriesTagsGroup, "field 'industriesTagsGroup'", TagGroup.class);
    target.subcategoriesLayout = Utils.findRequiredViewAsType(source, R.id.subcategoriesLayout, "field 'subcategoriesLayout'", MaterialCardView.class);
    target.subcategoriesTagsGroup = Utils.findRequiredViewAsType(source, R.id.subcategoriesTagsGroup, "field 'subcategoriesTagsGroup'", TagGroup.class);
    // address is a field and a click target, so one lookup serves both. castView types it for the
    // field, and the same view then gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onAddressPressed'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    view7f0a0090 = view;
    // DebouncingOnClickListener ignores a second tap until the first has been dispatched and the
    // main thread has moved on, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddressPressed(clicked);
      }
    });
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    // establishedDate follows the same pattern as address: the text field itself calls
    // onEstablishedDatePressed when tapped.
    view = Utils.findRequiredView(source, R.id.establishedDate, "field 'establishedDate' and method 'onEstablishedDatePressed'");
    target.establishedDate = Utils.castView(view, R.id.establishedDate, "field 'establishedDate'", EditText.class);
    view7f0a02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEstablishedDatePressed(clicked);
      }
    });
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'stockName'", EditText.class);
    target.stockNameTagGroup = Utils.findRequiredViewAsType(source, R.id.stockNameTagGroup, "field 'stockNameTagGroup'", TagGroup.class);
    // stockChartWebView is bound as AdvancedWebView, so a plain WebView in the layout would fail
    // the cast.
    target.stockChartWebView = Utils.findRequiredViewAsType(source, R.id.stockChartWebView, "field 'stockChartWebView'", AdvancedWebView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", EditText.class);
    // From here on the views are click-only: they get no field in the activity, only a listener
    // and a slot in this binding.
    view = Utils.findRequiredView(source, R.id.industries, "method 'onSelectIndustryPressed'");
    view7f0a0368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectIndustryPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.subcategories, "method 'onSelectSubcategoriesPressed'");
    view7f0a0692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectSubcategoriesPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    view7f0a0606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCountryPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    view7f0a060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectStatePressed(clicked);
      }
    });
    // Tapping selectPictureLayout, not the picture view itself, triggers onSelectPicturePressed;
    // picture and picturePlusSign get no listener here.
    view = Utils.findRequiredView(source, R.id.selectPictureLayout, "method 'onSelectPicturePressed'");
    view7f0a060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectPicturePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'onSyncPressed'");
    view7f0a06a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSyncPressed(clicked);
      }
    });
    // Each of the four social icons has its own handler, separate from the matching text fields
    // bound above.
    view = Utils.findRequiredView(source, R.id.facebookIcon, "method 'onFacebookHyperPressed'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterIcon, "method 'onTwitterHyperPressed'");
    view7f0a0731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTwitterHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramIcon, "method 'onInstagramHyperPressed'");
    view7f0a037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInstagramHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinIcon, "method 'onLinkedinHyperPressed'");
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkedinHyperPressed(clicked);
      }
    });
    // create's listener is attached only after every field above is filled, so onCreatePressed can
    // read all of them.
    view = Utils.findRequiredView(source, R.id.create, "method 'onCreatePressed'");
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreatePressed(clicked);
      }
    });
  }

  /**
   * Must run at most once, and only after the constructor. Afterwards the activity's view fields
   * are null, so code that touches them later gets a NullPointerException.
   */
  @Override
  public void unbind() {
    AddCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the views are no longer reachable through
    // the activity.
    target.picture = null;
    target.picturePlusSign = null;
    target.brandName = null;
    target.phoneLayout = null;
    target.ccp = null;
    target.phone = null;
    target.website = null;
    target.email = null;
    target.emailDomain = null;
    target.brandId = null;
    target.employeesNumber = null;
    target.industry = null;
    target.industriesLayout = null;
    target.industriesTagsGroup = null;
    target.subcategoriesLayout = null;
    target.subcategoriesTagsGroup = null;
    target.address = null;
    target.zipCode = null;
    target.country = null;
    target.state = null;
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
    target.jobTitle = null;

    // Each listener captured the activity, so a listener left on a view would keep the activity
    // reachable from that view; every listener is removed before its slot is nulled.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
    view7f0a0692.setOnClickListener(null);
    view7f0a0692 = null;
    view7f0a0606.setOnClickListener(null);
    view7f0a0606 = null;
    view7f0a060c.setOnClickListener(null);
    view7f0a060c = null;
    view7f0a060a.setOnClickListener(null);
    view7f0a060a = null;
    view7f0a06a8.setOnClickListener(null);
    view7f0a06a8 = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a0731.setOnClickListener(null);
    view7f0a0731 = null;
    view7f0a037f.setOnClickListener(null);
    view7f0a037f = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
