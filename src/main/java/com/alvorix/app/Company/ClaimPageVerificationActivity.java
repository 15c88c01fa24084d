/*
 * Confirms a company page claim. It shows the email from the intent, sends a code to that email
 * when resend is pressed, and submits the typed code with the company id. Resend also runs a
 * 60-second countdown on the button, using a Handler that onDestroy clears. Results come back
 * through the two implemented callbacks: onClaimPageCodeSent ends the progress state, and
 * onCompanyUpdated either posts the updated company on EventBus and finishes or marks the input
 * invalid.
 */
package com.alvorix.app.Company;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

import helpers.Util;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.ClaimPageCodeSent;
import networking.interfaces.CompanyUpdated;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class ClaimPageVerificationActivity extends BaseActivity implements ClaimPageCodeSent, CompanyUpdated {

    public static final String EMAIL = "EMAIL";
    public static final String COMPANY = "COMPANY";
    public static final String CODE = "CODE";

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.verificationCode)
    EditText verificationCodeInput;
    @BindView(R.id.resend)
    ShadowButton resend;

    /**
     * Seconds left before resend is allowed again; it is reset to 60 on each press and decremented
     * by the countdown runnable.
     */
    int remainingSecs = 60;
    String companyEmail;
    Company company;
    /**
     * Runs the countdown ticks on the main thread; its pending callbacks are dropped in onDestroy
     * so that no tick touches the views of a destroyed activity.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_page_verification);
        ButterKnife.bind(this);

        companyEmail = getIntent().getStringExtra(EMAIL);
        company = (Company) getIntent().getSerializableExtra(COMPANY);


        loadInfo();
    }

    public void loadInfo() {
        email.setText(companyEmail);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void sendVerificationCode() {
        // Retry from the load manager reruns this same send.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerificationCode();
            }
        });

        getLoadManager().startProgress();
        new CompanyManager(this).sendClaimPageVerificationCode(company.getId(), companyEmail, this);
    }

    @Override
    public void onClaimPageCodeSent(boolean success, String message) {
        if (!success) {
            getLoadManager().finishProgress(false, message);
            return;
        }

        getLoadManager().finishProgress(true);

    }


    @OnClick(R.id.resend)
    public void onResendPressed(View v) {
        sendVerificationCode();
        resend.setEnabled(false);
        remainingSecs = 60;
        // Worked timing: the first tick runs at once with 60, shows "Resend (60)" and drops to 59.
        // The tick at about 59 s shows "Resend (1)" and drops to 0. The next tick finds 0,
        // restores "Resend", enables the button and stops reposting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (remainingSecs > 0) {
                    resend.setText("Resend (" + remainingSecs + ")");
                    handler.postDelayed(this, 1000);
                } else {
                    resend.setText("Resend");
                    resend.setEnabled(true);
                }
                remainingSecs--;
            }
        }, 0);

    }

    @OnClick(R.id.verify)
    public void onVerifyPressed(View v){
        if(Util.isEmpty(verificationCodeInput.getText().toString().trim(), verificationCodeInput))
            return;

        getDialogHelper().showLoadingDialog(this, "Verifying");
        new CompanyManager(this).verifyClaimPageCode(company.getId(), verificationCodeInput.getText().toString(), this);
    }

    @Override
    public void onCompanyUpdated(Company company, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        // Both a success flag and a non-null company are needed; subscribers receive the company
        // under the COMPANY key in a COMPANY_UPDATED event.
        if(success && company != null){
            MessageEvent event = new MessageEvent(MessageEvent.COMPANY_UPDATED);
            event.put(COMPANY, company);
            EventBus.getDefault().post(event);

            finish();
        }else{
            verificationCodeInput.setError("Invalid");
            verificationCodeInput.requestFocus();
        }
    }
}
