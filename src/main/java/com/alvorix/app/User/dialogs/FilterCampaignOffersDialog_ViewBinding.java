/*
 * Connects the campaign offers filter dialog to its layout. The constructor assigns the five label
 * and input fields. It then attaches debounced click listeners to the industry, keywords, country
 * and city rows and to the close, apply and reset buttons, each forwarding to the matching dialog
 * handler. Each clicked view is kept in a private field so unbind can remove its listener; unbind
 * also nulls the dialog's fields. The superclass binding is set up first and torn down last.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class FilterCampaignOffersDialog_ViewBinding
  extends BaseDialogFragment_ViewBinding
{
  /**
   * unbind sets this to null, so the check there catches a repeat call.
   */
  private FilterCampaignOffersDialog target;
  private View view2131362010;
  private View view2131362193;
  private View view2131362205;
  private View view2131362294;
  private View view2131362668;
  private View view2131362722;
  private View view2131363254;
  
  public FilterCampaignOffersDialog_ViewBinding(final FilterCampaignOffersDialog target, View view)
  {
    super(target, view);
    this.target = target;
    // findRequiredViewAsType throws if an id is missing or has the wrong widget type. zipCode must
    // be an EditText because onApplyPressed reads its text.
    target.industry = Utils.findRequiredViewAsType(view, R.id.industry, "field 'industry'", TextView.class);
    target.keywords = Utils.findRequiredViewAsType(view, R.id.keywords, "field 'keywords'", TextView.class);
    target.country = Utils.findRequiredViewAsType(view, R.id.country, "field 'country'", TextView.class);
    target.city = Utils.findRequiredViewAsType(view, R.id.city, "field 'city'", TextView.class);
    target.zipCode = Utils.findRequiredViewAsType(view, R.id.zipCode, "field 'zipCode'", EditText.class);
    // The click targets are the row layouts, not the labels. The dialog writes its text into the
    // separate label fields bound above.
    View boundView = Utils.findRequiredView(view, R.id.industryLayout, "method 'onSelectIndustryPressed'");
    this.view2131362668 = boundView;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not open two selection dialogs.
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onSelectIndustryPressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.keywordsLayout, "method 'onSelectKeywordsPressed'");
    this.view2131362722 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onSelectKeywordsPressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.countryLayout, "method 'onSelectCountryPressed'");
    this.view2131362294 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onSelectCountryPressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.cityLayout, "method 'onSelectCityPressed'");
    this.view2131362193 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onSelectCityPressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.close, "method 'onClosePressed'");
    this.view2131362205 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClosePressed(clicked);
      }
    });
    // Apply and reset both call the listener and then dismiss; debouncing keeps a quick double tap
    // from delivering the filter twice.
    boundView = Utils.findRequiredView(view, R.id.apply, "method 'onApplyPressed'");
    this.view2131362010 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onApplyPressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.reset, "method 'onResetPressed'");
    this.view2131363254 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onResetPressed(clicked);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    FilterCampaignOffersDialog target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Clears the dialog's references to the bound views before the listeners are detached.
    target.industry = null;
    target.keywords = null;
    target.country = null;
    target.city = null;
    target.zipCode = null;
    // Listeners are removed in the order the constructor attached them, and each stored view is
    // dropped once its listener is gone.
    this.view2131362668.setOnClickListener(null);
    this.view2131362668 = null;
    this.view2131362722.setOnClickListener(null);
    this.view2131362722 = null;
    this.view2131362294.setOnClickListener(null);
    this.view2131362294 = null;
    this.view2131362193.setOnClickListener(null);
    this.view2131362193 = null;
    this.view2131362205.setOnClickListener(null);
    this.view2131362205 = null;
    this.view2131362010.setOnClickListener(null);
    this.view2131362010 = null;
    this.view2131363254.setOnClickListener(null);
    this.view2131363254 = null;
    // The superclass unbind runs last, mirroring its call first in the constructor.
    super.unbind();
  }
}
