/*
 * Wires SettingsFragment to its layout by finding the version label and ten clickable rows and
 * giving each row a debouncing click listener that calls the fragment's matching handler. Each row
 * is kept in a field so unbind can detach its listener. Construction runs the base binding, stores
 * the target, binds the label and then the rows; unbind clears the target reference, the label,
 * each row's listener and field, and then calls the base unbind.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingsFragment target;

    /**
     * These row fields exist only so unbind can remove the listeners; the listeners hold the
     * fragment directly and would otherwise stay attached to the views.
     */
    private View termsView;
    private View privacyPolicyView;
    private View businessGuidelinesView;
    private View reviewsGuidelinesView;
    private View contentPolicyView;
    private View contactUsView;
    private View paymentSettingsView;
    private View transactionsView;
    private View deactivateView;
    private View deleteAccountView;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        super(target, source);

        // The listeners below capture the constructor's target parameter, not this field, so
        // nulling the field in unbind does not disconnect them; removing the listeners does.
        this.target = target;

        target.versionLabel = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionLabel'", TextView.class);
        // One local variable is reused for each row lookup; the description string names the
        // handler so a missing id produces a clear error.
        View view;
        view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsPressed'");
        termsView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks from all such listeners
        // until the main thread runs its queued re-enable, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onPrivacyPolicyPressed'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessGuidelines, "method 'onBusinessGuidelinesPressed'");
        businessGuidelinesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessGuidelinesPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reviewsGuidelines, "method 'onReviewsGuidelinesPressed'");
        reviewsGuidelinesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReviewsGuidelinesPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contentPolicy, "method 'onContentPolicyPressed'");
        contentPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentPolicyPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contactUs, "method 'onContactUsPressed'");
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactUsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paymentSettings, "method 'onPaymentSettingsPressed'");
        paymentSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentSettingsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transactions, "method 'onTransactionsPressed'");
        transactionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransactionsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deactivate, "method 'onDeactivateAccountPressed'");
        deactivateView = view;
        // Deactivate and delete follow the same pattern, forwarding to handlers that only show
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeactivateAccountPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteAccount, "method 'onDeleteAccountPressed'");
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccountPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // target is null after the first unbind, so a second call throws instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionLabel = null;

        // Clearing each listener releases the fragment reference it holds; the row fields are then
        // nulled.
        termsView.setOnClickListener(null);
        termsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        businessGuidelinesView.setOnClickListener(null);
        businessGuidelinesView = null;
        reviewsGuidelinesView.setOnClickListener(null);
        reviewsGuidelinesView = null;
        contentPolicyView.setOnClickListener(null);
        contentPolicyView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
        paymentSettingsView.setOnClickListener(null);
        paymentSettingsView = null;
        transactionsView.setOnClickListener(null);
        transactionsView = null;
        deactivateView.setOnClickListener(null);
        deactivateView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;

        // The base class unbinds last, after everything this class set up has been released.
        super.unbind();
    }
}
