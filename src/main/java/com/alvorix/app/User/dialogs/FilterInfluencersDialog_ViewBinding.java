/*
 * Connects a FilterInfluencersDialog to its inflated layout. The constructor looks up each
 * required view in source, assigns it with a type check to the dialog's field, and gives each
 * clickable view a listener that forwards to the matching dialog handler. The clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind undoes all of this
 * once, nulls the dialog's view fields and then lets the base binding clear its own state.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Extends the base binding so the base dialog's views are bound by the super calls.
 */
public class FilterInfluencersDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private FilterInfluencersDialog target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener.
   */
  private View view7f090215;

  private View view7f090282;

  private View view7f090201;

  private View view7f0901ec;

  private View view7f0901eb;

  private View view7f0901e7;

  private View view7f0901e6;

  private View view7f0901e1;

  public FilterInfluencersDialog_ViewBinding(FilterInfluencersDialog target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the view or it has another
    // type, and the description string is used in that message.
    target.yearsOfExperience = Utils.findRequiredViewAsType(source, R.id.yearsOfExperience, "field 'yearsOfExperience'", Slider.class);
    target.ageRange = Utils.findRequiredViewAsType(source, R.id.ageRange, "field 'ageRange'", RangeSlider.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", EditText.class);
    target.genderSegment = Utils.findRequiredViewAsType(source, R.id.genderSegment, "field 'genderSegment'", SegmentedControl.class);
    target.socialNetworkSegment = Utils.findRequiredViewAsType(source, R.id.socialNetworkSegment, "field 'socialNetworkSegment'", SegmentedControl.class);
    view = Utils.findRequiredView(source, R.id.languagesLayout, "method 'onSelectLanguagesPressed'");
    view7f090215 = view;
    // Filters out rapid repeated clicks before forwarding the click to the dialog handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectLanguagesPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industryLayout, "method 'onSelectIndustryPressed'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIndustryPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keywordsLayout, "method 'onSelectKeywordsPressed'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectKeywordsPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryLayout, "method 'onSelectCountryPressed'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCountryPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityLayout, "method 'onSelectCityPressed'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCityPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApplyPressed'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetPressed'");
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    FilterInfluencersDialog target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the dialog object lives on.
    target.yearsOfExperience = null;
    target.ageRange = null;
    target.language = null;
    target.industry = null;
    target.keywords = null;
    target.country = null;
    target.city = null;
    target.zipCode = null;
    target.genderSegment = null;
    target.socialNetworkSegment = null;

    // Detaching each listener removes the view's reference to the dialog before the field is
    // dropped.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
