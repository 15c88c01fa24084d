/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id in source, casts it into the matching fragment field, and gives each
 * clickable view a debouncing listener that calls the fragment's handler. unbind undoes this: it
 * clears the fragment's fields, detaches every listener set here, and then lets the base class
 * clear its own bindings. A binding can be unbound only once.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

import global.CustomViews.CorneredEditText;
import global.CustomViews.WrapViewPager;

import me.gujun.android.taggroup.TagGroup;

public class InfluencerProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private InfluencerProfileFragment target;

  /**
   * Each clickable view is kept so that unbind can remove exactly the listeners set here.
   */
  private View industryClickable;
  private View calendarClickable;
  private View messagesClickable;
  private View subcategoriesClickable;
  private View selectCountryClickable;
  private View selectStateClickable;
  private View titleTagsClickable;
  private View saveClickable;
  private View confirmServicesClickable;

  public InfluencerProfileFragment_ViewBinding(final InfluencerProfileFragment target,
      View source) {
    // The base binding first binds the BaseFragment part of the same target.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.areYouInfluencer = Utils.findRequiredViewAsType(source, R.id.areYouInfluencer, "field 'areYouInfluencer'", SwitchButton.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", EditText.class);
    target.titleTagsGroup = Utils.findRequiredViewAsType(source, R.id.titleTagsGroup, "field 'titleTagsGroup'", TagGroup.class);
    // industry is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.industry, "field 'industry' and method 'onSelectIndustryPressed'");
    target.industry = Utils.castView(view, R.id.industry, "field 'industry'", CorneredEditText.class);
    industryClickable = view;
    // DebouncingOnClickListener ignores taps that come too soon after the previous one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectIndustryPressed(p0);
      }
    });
    target.subcategoriesTagsGroup = Utils.findRequiredViewAsType(source, R.id.subcategoriesTagsGroup, "field 'subcategoriesTagsGroup'", TagGroup.class);
    target.industrySpinner = Utils.findRequiredViewAsType(source, R.id.industrySpinner, "field 'industrySpinner'", Spinner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // calendar is kept as a plain View because the fragment only toggles its parent's visibility.
    view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onCalendarPressed'");
    target.calendar = view;
    calendarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarPressed(p0);
      }
    });
    // messages has no field, only a click handler, so the view is kept in messagesClickable alone.
    view = Utils.findRequiredView(source, R.id.messages, "method 'onMessagesPressed'");
    messagesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subcategories, "method 'onSelectSubcategoriesPressed'");
    subcategoriesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubcategoriesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    selectCountryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    selectStateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTags, "method 'onSelectTitlesTagsPressed'");
    titleTagsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTitlesTagsPressed(p0);
      }
    });
    // Debouncing here limits duplicate update requests from repeated taps on save.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmServices, "method 'onSaveServicesPressed'");
    confirmServicesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveServicesPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerProfileFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.areYouInfluencer = null;
    target.experience = null;
    target.address = null;
    target.country = null;
    target.state = null;
    target.zipCode = null;
    target.titleTagsGroup = null;
    target.industry = null;
    target.subcategoriesTagsGroup = null;
    target.industrySpinner = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.calendar = null;

    // Removing the listeners stops the detached views from referring back to the fragment.
    industryClickable.setOnClickListener(null);
    industryClickable = null;
    calendarClickable.setOnClickListener(null);
    calendarClickable = null;
    messagesClickable.setOnClickListener(null);
    messagesClickable = null;
    subcategoriesClickable.setOnClickListener(null);
    subcategoriesClickable = null;
    selectCountryClickable.setOnClickListener(null);
    selectCountryClickable = null;
    selectStateClickable.setOnClickListener(null);
    selectStateClickable = null;
    titleTagsClickable.setOnClickListener(null);
    titleTagsClickable = null;
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    confirmServicesClickable.setOnClickListener(null);
    confirmServicesClickable = null;

    // Base bindings are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
