/*
 * Connects SelectCardDialog to its layout. The base binding runs first, then this class assigns
 * the select button and the card list layout, and adds debounced click listeners that pass select,
 * setup-payment and close clicks to the dialog's handler methods. unbind undoes this in reverse:
 * it clears the fields, detaches and drops the click views, and then calls the base unbind.
 */
package com.alvorix.app.MarketingCampaigns.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class SelectCardDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectCardDialog target;

  private View selectCardClickView;

  private View setupPaymentClickView;

  private View closeClickView;

  public SelectCardDialog_ViewBinding(final SelectCardDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a ShadowButton.
    view = Utils.findRequiredView(source, R.id.selectCard, "field 'selectCard' and method 'onSelectCardPressed'");
    target.selectCard = Utils.castView(view, R.id.selectCard, "field 'selectCard'", ShadowButton.class);
    // The view is kept so unbind can remove its listener.
    selectCardClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCardPressed(p0);
      }
    });
    target.savedCreditCardsLayout = Utils.findRequiredViewAsType(source, R.id.savedCreditCardsLayout, "field 'savedCreditCardsLayout'", LinearLayout.class);
    // setupPayment has only a handler and no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.setupPayment, "method 'onSetupPaymentPressed'");
    setupPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupPaymentPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCardDialog target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCard = null;
    target.savedCreditCardsLayout = null;

    selectCardClickView.setOnClickListener(null);
    selectCardClickView = null;
    setupPaymentClickView.setOnClickListener(null);
    setupPaymentClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
