/*
 * Shows the result of a credit purchase: the package name, the item count and the account's email,
 * SMS and sync balances. A flag from the launching intent picks either the pending panel or the
 * completed panel. onCreate reads the package, count and flag from the intent extras, registers on
 * the EventBus and draws the screen from cached balances. Unless approval is pending, it then
 * fetches fresh balances through UserManager, and the callback stores them on the application
 * object and redraws. A bus message with code 37 clears the pending flag and starts the same
 * refresh, and Continue opens ManageUserActivity on a menu chosen by the package name.
 */
package com.alvorix.app.BuyCredits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import global.CustomViews.ShadowButton;

import networking.beans.ChargePackage;
import networking.beans.MessageEvent;
import networking.interfaces.UserBalanceRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentConfirmationActivity extends BaseActivity implements UserBalanceRetrieved {

    /**
     * Intent extra keys. PACKAGE carries a Serializable ChargePackage, ITEMS_COUNT an int and
     * PENDING_APPROVAL a boolean.
     */
    public static final String PACKAGE = "PACKAGE";
    public static final String ITEMS_COUNT = "ITEMS_COUNT";
    public static final String PENDING_APPROVAL = "PENDING_APPROVAL";

    @BindView(R.id.paymentCompleted)
    View paymentCompleted;
    @BindView(R.id.paymentPending)
    View paymentPending;
    @BindView(R.id.paymentStatus)
    TextView paymentStatus;
    @BindView(R.id.itemsCount)
    TextView itemsCountView;
    @BindView(R.id.itemsType)
    TextView itemsType;
    @BindView(R.id.itemsCount2)
    TextView itemsCountView2;
    @BindView(R.id.itemsType2)
    TextView itemsType2;
    @BindView(R.id.balanceLayout)
    View balanceLayout;
    @BindView(R.id.emailBalance)
    TextView emailBalance;
    @BindView(R.id.smsBalance)
    TextView smsBalance;
    @BindView(R.id.syncBalance)
    TextView syncBalance;
    @BindView(R.id.continueHint)
    TextView continueHint;
    @BindView(R.id.continueButton)
    ShadowButton continueButton;

    ChargePackage chargePackage;

    int itemsCount;

    /**
     * While true, the pending panel is shown and no balance request is made.
     */
    boolean pendingApproval = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);
        ButterKnife.bind(this);

        chargePackage = (ChargePackage) getIntent().getSerializableExtra(PACKAGE);
        // Defaults to 0 when the extra is absent.
        itemsCount = getIntent().getIntExtra(ITEMS_COUNT, 0);
        pendingApproval = getIntent().getBooleanExtra(PENDING_APPROVAL, false);

        // Registered before the first balance request, so a code 37 message that arrives mid-load
        // still reaches onMessageEvent. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The first draw uses balances already cached on the application object. balanceLayout is
        // made visible only after a successful fetch.
        loadInfo();

        if (!pendingApproval)
            getBalance();
    }

    private void getBalance() {
        // Retry calls this method again, which reinstalls the listener and starts a new request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBalance();
            }
        });
        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        // The result arrives through onUserBalanceRetrieved, because this activity implements
        // UserBalanceRetrieved.
        userManager.getUserBalance(this);
    }

    @Override
    public void onUserBalanceRetrieved(int emailBalance, int smsBalance, int syncBalance, boolean success, String error) {
        if (!success) {
            // On failure the cached balances stay unchanged and the error text goes to the load
            // manager.
            getLoadManager().finishProgress(false, error);
        } else {
            getLoadManager().finishProgress(true);
            // Balances are stored on the application object before loadInfo runs, because loadInfo
            // reads them from there rather than from these parameters.
            getCApp().setSyncBalance(syncBalance);
            getCApp().setEmailsBalance(emailBalance);
            getCApp().setSmsBalance(smsBalance);

            balanceLayout.setVisibility(View.VISIBLE);
            loadInfo();
        }
    }

    private void loadInfo() {

        // The flag picks both the status text and which of the two panels is visible.
        paymentStatus.setText(pendingApproval ? "We Received Your Payment" : "Payment Accepted");

        paymentPending.setVisibility(pendingApproval ? View.VISIBLE : View.GONE);
        paymentCompleted.setVisibility(pendingApproval ? View.GONE : View.VISIBLE);
        itemsType.setText(chargePackage.getName());
        itemsCountView.setText(String.valueOf(itemsCount));

        itemsType2.setText(chargePackage.getName());
        itemsCountView2.setText(String.valueOf(itemsCount));

        emailBalance.setText("" + getCApp().getEmailsBalance());
        smsBalance.setText("" + getCApp().getSmsBalance());
        syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));

        // The match is a case-insensitive substring: a package named "Contact Sync 500" switches
        // the button and hint. Nothing resets these texts, so later calls keep them.
        if (chargePackage.getName().toLowerCase().contains("sync")) {
            continueButton.setText("View Contact Lists");
            continueHint.setText("You are now able to synchronize\nyour contact lists");
        }
    }

    @OnClick(R.id.continueButton)
    public void onContinuePressed(View view) {
        Intent intent = new Intent(this, ManageUserActivity.class);
        // Uses the same name test as loadInfo, so the menu opened matches the button label shown.
        if (chargePackage.getName().toLowerCase().contains("sync")) {
            intent.putExtra("DEFAULT_MENU_ID", R.id.nav_manage_lists);
        } else {
            intent.putExtra("DEFAULT_MENU_ID", R.id.nav_send_blast);
        }
        startActivity(intent);
        // Closes this activity and the ones below it in the task, so the purchase screens are not
        // left on the back stack.
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * MAIN thread mode lets the handler touch views directly, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 37 is handled, and other codes are ignored. The flag is cleared before
        // loadInfo so the completed panel shows, and then balances are fetched.
        if (event.getCode() == MessageEvent.PAYMENT_SUCCESS) {
            pendingApproval = false;
            loadInfo();
            getBalance();
        }
    }

}
