/*
 * Shows the signed-in user's email, email and SMS balances and the app version, and opens the
 * billing, transactions, notifications, profile, policy and logout actions. Setting a PIN is a
 * two-step flow: if a PIN exists it must first be verified through PinActivity, and only a
 * successful verification opens PinActivity again to create a new one. The fragment registers with
 * the event bus when its view is created and refreshes the user info when codes 0 or 1 arrive.
 */
package com.alvorix.app.User.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.PaymentSettingsActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.Notifications.NotificationsActivity;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.TransactionsActivity;
import com.venmo.android.pin.util.PinHelper;

import helpers.Util;

import networking.beans.MessageEvent;
import networking.beans.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.balance)
    TextView balance;

    /**
     * The two request codes let onActivityResult tell a verification result from a creation
     * result, since both launch the same PinActivity.
     */
    private static final int VERIFY_PIN_CODE_REQUEST = 400;

    private static final int CREATE_PIN_CODE_REQUEST = 401;

//===================================== @OVERRIDE =======================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more, container, false);

        ButterKnife.bind(this, v);

        // Must run after binding, because loadInfo writes straight into the bound TextViews.
        loadInfo();

        // Paired with the unregister in onDestroyView; between the two, onMessageEvent can be called.
        EventBus.getDefault().register(this);

        return v;
    }

    @Override
    public String getTitle() {
        return "More";
    }

//===================================== ACTION =======================================================

    public void loadInfo() {
        version.setText(Util.getVersionName(getContext()));

        loadUserInfo();
    }

    public void loadUserInfo() {
        User user = getCApp().getSignedInUser();
        // With no user loaded, the email and balance views keep whatever text they already show.
        if (user == null) return;

        email.setText("(" + user.getEmail() + ")");

        // Email balance first, SMS balance second: 120 emails and 35 SMS show as 120/35.
        balance.setText(getCApp().getEmailsBalance() + "/" + getCApp().getSmsBalance());
    }

//==========================================   CLICK ===============================================

    @OnClick(R.id.buyCredits)
    public void onBuyCreditsPressed(View view) {
        startActivity(new Intent(getContext(), RechargeCreditsActivity.class));
    }

    @OnClick(R.id.setupPayment)
    public void onSetupPaymentPressed(View view) {
        startActivity(new Intent(getContext(), PaymentSettingsActivity.class));
    }

    @OnClick(R.id.transactions)
    public void onTransactionsPressed(View view) {
        startActivity(new Intent(getContext(), TransactionsActivity.class));
    }

    @OnClick(R.id.notifications)
    public void onNotificationsPressed(View view) {
        startActivity(new Intent(getContext(), NotificationsActivity.class));
    }

    @OnClick(R.id.editProfile)
    public void onEditProfilePressed(View view) {
        Intent i = new Intent(getContext(), ContainerActivity.class);
        i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_PROFILE);
        startActivity(i);
    }

    @OnClick(R.id.privacyPolicy)
    public void onPrivacyPolicyPressed(View view) {
        Intent i = new Intent(getContext(), ContainerActivity.class);
        i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.PRIVACY_POLICY);
        startActivity(i);
    }

    @OnClick(R.id.termsOfUse)
    public void onTermsOfUsePressed(View view) {
        Intent i = new Intent(getContext(), ContainerActivity.class);
        i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.TERMS_OF_USE);
        startActivity(i);
    }

    @OnClick(R.id.myStatus)
    public void onMyStatusPressed(View view) {
        Intent i = new Intent(getContext(), ContainerActivity.class);
        i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_STATUS);
        startActivity(i);
    }

    @OnClick(R.id.logout)
    public void onLogoutPressed(View view) {
        Util.logout(getContext());
    }

    @OnClick(R.id.pinCode)
    public void onPinCodePressed(View view) {
        Intent i = new Intent(getContext(), PinActivity.class);

        // Mode 2 asks PinActivity to verify the existing PIN and mode 1 to create one;
        // onActivityResult relies on this pairing of mode and request code.
        if (PinHelper.hasDefaultPinSaved(getContext())) {
            // pin code exists. Verify the user input
            i.putExtra("PIN_MODE", PinActivity.PinMode.VERIFY);
            startActivityForResult(i, VERIFY_PIN_CODE_REQUEST);
        } else {
            // pin code doesn't exist. Create it
            i.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
            startActivityForResult(i, CREATE_PIN_CODE_REQUEST);
        }
    }

//=========================================   VERIFY PIN RESULT ==============================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A verified PIN leads straight to creating a new one, so replacing a PIN always requires
        // entering the old one first.
        if (requestCode == VERIFY_PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {

            Intent i = new Intent(getContext(), PinActivity.class);
            i.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
            startActivityForResult(i, CREATE_PIN_CODE_REQUEST);

        } else if (requestCode == CREATE_PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {

            // Shown only after PinActivity reports success; cancelled or failed results for either
            // request do nothing.
            getDialogHelper().showSuccessDialog(getContext(), "Pin Created", null);

        }
    }

/* ========================================================================================================
    --------------------------------------  EVENTBUS ---------------------------------------------------
========================================================================================================*/

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unregister event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadUserInfo can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Codes 0 and 1 both reload the user info from the app object; every other code is ignored
        // here.
        switch (event.getCode()) {

            // refresh the user info
            case MessageEvent.USER_UPDATED:
            case MessageEvent.REFRESH_BALANCE:
                loadUserInfo();
                break;

        }
    }
}
