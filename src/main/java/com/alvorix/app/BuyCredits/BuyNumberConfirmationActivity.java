/*
 * Confirmation screen after a phone-number purchase, shown either as pending or as completed
 * depending on the PENDING_APPROVAL extra. It is registered on the default EventBus from onCreate
 * until onDestroy. An event with code 37 turns a pending screen into a completed one, posts code
 * 42 and redraws the screen. The number from PHONE_NUMBER is saved on the app's user object only
 * in the completed state, and the screen can only be left through the Continue button because back
 * presses are ignored.
 */
package com.alvorix.app.BuyCredits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyNumberConfirmationActivity extends BaseActivity {
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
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

    @BindView(R.id.continueHint)
    TextView continueHint;

    @BindView(R.id.continueButton)
    ShadowButton continueButton;

    String phoneNumber;
    /**
     * Set from the intent in onCreate. After that it can only change from true to false, which
     * happens in onMessageEvent.
     */
    boolean pendingApproval = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_number_confirmation);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        pendingApproval = getIntent().getBooleanExtra(PENDING_APPROVAL, false);

        // Registration happens before the possible post below and before any code-37 event can
        // arrive. onDestroy undoes it.
        EventBus.getDefault().register(this);

        loadInfo();

        if(!pendingApproval) {
            // Posted only when the screen opens already completed, once loadInfo has stored the
            // number. A screen that opens as pending posts it when code 37 arrives.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.NUMBER_BOUGHT));
        }
    }

    /**
     * The status text, both panels, both number views and the saved number all follow
     * pendingApproval. Calling this again after the flag changes therefore redraws the whole
     * state.
     */
    private void loadInfo() {
        paymentStatus.setText((pendingApproval) ? "We Received Your Payment" : "Payment Accepted");
        paymentPending.setVisibility((pendingApproval)?View.VISIBLE:View.GONE);

        paymentCompleted.setVisibility((pendingApproval)?View.GONE:View.VISIBLE);
        itemsCountView.setText(phoneNumber);
        itemsCountView2.setText(phoneNumber);

        //we don't store phone number until payment is approved
        if(!pendingApproval) {
            getCApp().getSignedInUser().setSMSPhoneNumber(phoneNumber);
        }
    }

    @OnClick(R.id.continueButton)
    public void onContinuePressed(View view) {
        finish();
    }

    /**
     * Does not call super, so the system back press neither finishes nor leaves this screen.
     * finish runs only from onContinuePressed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent receivedEvent) {
        // Events with other codes are ignored. A repeated 37 posts 42 again and stores the same
        // number again.
        if(receivedEvent.getCode()==MessageEvent.PAYMENT_SUCCESS) {
            pendingApproval = false;
            //update UI
            loadInfo();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.NUMBER_BOUGHT));
        }
    }
}
