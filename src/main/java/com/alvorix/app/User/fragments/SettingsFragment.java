/*
 * Settings screen that shows the app's version name and rows that each open another screen.
 * onCreateView binds the views and fills the version label, and the generated binding forwards
 * each row's clicks to the matching annotated method. Most rows start their own activity;
 * transactions opens ContainerActivity with a fragment-type extra, and the deactivate and delete
 * rows show warning dialogs whose confirm button dismisses the dialog.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.PaymentSettingsActivity;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.BusinessGuidelinesActivity;
import com.alvorix.app.User.ContactUsActivity;
import com.alvorix.app.User.ContentPolicyActivity;
import com.alvorix.app.User.PrivacyPolicyActivity;
import com.alvorix.app.User.ReviewsGuidelinesActivity;
import com.alvorix.app.User.TermsActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.version)
    TextView versionLabel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Binding must come before loadInfo, which writes to versionLabel.
        ButterKnife.bind(this, rootView);
        loadInfo();

        return rootView;
    }

    private void loadInfo() {
        PackageInfo pInfo = null;
        try {
            // This runs inside onCreateView, when the fragment is attached, so getContext()
            // returns the host context; flags of 0 ask for basic package info, and only
            // versionName is read.
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version;
            version = pInfo.versionName;
            versionLabel.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found the exception is printed and the label
            // keeps its layout text.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.terms)
    public void onTermsPressed(View view) {
        startActivity(new Intent(getContext(), TermsActivity.class));
    }

    @OnClick(R.id.privacyPolicy)
    public void onPrivacyPolicyPressed(View view) {
        startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
    }

    @OnClick(R.id.businessGuidelines)
    public void onBusinessGuidelinesPressed(View view) {
        startActivity(new Intent(getContext(), BusinessGuidelinesActivity.class));
    }

    @OnClick(R.id.reviewsGuidelines)
    public void onReviewsGuidelinesPressed(View view) {
        startActivity(new Intent(getContext(), ReviewsGuidelinesActivity.class));
    }

    @OnClick(R.id.contentPolicy)
    public void onContentPolicyPressed(View view) {
        startActivity(new Intent(getContext(), ContentPolicyActivity.class));
    }

    @OnClick(R.id.contactUs)
    public void onContactUsPressed(View view) {
        startActivity(new Intent(getContext(), ContactUsActivity.class));
    }

    @OnClick(R.id.paymentSettings)
    public void onPaymentSettingsPressed(View view) {
        startActivity(new Intent(getContext(), PaymentSettingsActivity.class));
    }

    @OnClick(R.id.transactions)
    public void onTransactionsPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        // The FragmentType enum travels as a Serializable extra; ContainerActivity reads it to
        // choose which fragment to show.
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.TRANSACTIONS);
        startActivity(intent);
    }

    @OnClick(R.id.deactivate)
    public void onDeactivateAccountPressed(View view) {
        // Confirming only dismisses the dialog with its animation; no request is sent from this
        // handler.
        SweetAlertDialog deactivateAlert = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        deactivateAlert.setTitleText("Deactivate Account")
                .setContentText("Your account will be activated once you login again")
                .setConfirmText("Deactivate")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
        deactivateAlert.show();
    }

    @OnClick(R.id.deleteAccount)
    public void onDeleteAccountPressed(View view) {
        // Same dialog pattern as deactivation: confirming dismisses it, and nothing else runs on
        // either button.
        SweetAlertDialog deleteAlert = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        deleteAlert.setTitleText("Delete Account")
                .setContentText("All your data will be deleted and you won't be able to restore it again!")
                .setConfirmText("Delete")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
        deleteAlert.show();
    }

    @Override
    public String getTitle() {
        return "Settings";
    }
}
