/*
 * Confirms an email for a company sign-up by sending a code and checking the typed value on the
 * device. onCreate reads email, name, company name and job title from the intent and asks
 * CompanyManager to send a code right away. onVerificationCodeSent then stores the returned code,
 * reports a failure, or offers to claim an existing company. Verify compares the trimmed input
 * with the stored code and returns RESULT_OK on a match. Resend repeats the request and runs a
 * 60-second button countdown on a Handler that is cleared in onDestroy.
 */
package com.alvorix.app.Company;

import android.content.Intent;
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
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import global.CustomViews.ShadowButton;

import networking.interfaces.VerificationCodeSent;
import networking.managers.CompanyManager;

public class CompanyVerificationActivity extends BaseActivity implements VerificationCodeSent {

    public static final String EMAIL = "EMAIL";
    public static final String NAME = "NAME";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String JOB_TITLE = "JOB_TITLE";

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.verificationCode)
    EditText verificationCodeInput;
    @BindView(R.id.resend)
    ShadowButton resend;

    int remainingSecs = 60;
    String companyEmail;
    String name;
    String companyName;
    String jobTitle;
    /**
     * Holds the code from the last successful send; while it is null, verify never matches and
     * always marks the input invalid.
     */
    String verificationCode;
    final Handler resendHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_verification);
        ButterKnife.bind(this);

        companyEmail = getIntent().getStringExtra(EMAIL);
        name = getIntent().getStringExtra(NAME);
        companyName = getIntent().getStringExtra(COMPANY_NAME);
        jobTitle = getIntent().getStringExtra(JOB_TITLE);


        loadInfo();
        sendVerificationCode();
    }

    @Override
    protected void onDestroy() {
        resendHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void loadInfo() {
        email.setText(companyEmail);
    }

    private void sendVerificationCode() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerificationCode();
            }
        });

        getLoadManager().startProgress();
        new CompanyManager(this).sendVerificationCode(companyEmail, name, companyName, jobTitle, this);
    }

    @Override
    public void onVerificationCodeSent(String code, Integer companyId, String claimErrorTitle, boolean success, String message) {
        // A failure carrying both a company id and a title means the company can be claimed
        // instead. Claim opens HomeActivity with COMPANY_ID and PENDING_CLAIM set to true, Cancel
        // just closes this screen, and either way the normal failure handling below is skipped.
        if (!success && companyId != null && claimErrorTitle != null) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(claimErrorTitle)
                    .setContentText(message)
                    .setConfirmText("Claim")
                    .setCancelText("Cancel")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();

                            Intent intent = new Intent(CompanyVerificationActivity.this, HomeActivity.class);
                            intent.putExtra("COMPANY_ID", companyId);
                            intent.putExtra("PENDING_CLAIM", true);
                            startActivity(intent);

                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            finish();
                        }
                    })
                    .show();
            return;
        }

        // A success without a code is handled as a failure, since there would be nothing to
        // compare the input against.
        if (!success || code == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }

        getLoadManager().finishProgress(true);
        verificationCode = code;

    }


    @OnClick(R.id.resend)
    public void onResendPressed(View v) {
        // Each press sends a new code; once it arrives it replaces verificationCode, so the
        // previous code stops matching.
        sendVerificationCode();
        resend.setEnabled(false);
        final Handler handler = resendHandler;
        remainingSecs = 60;
        // The countdown starts at once showing "Resend (60)" and ticks every second down to
        // "Resend (1)". One second later it restores "Resend" and re-enables the button, about 60
        // s after the press.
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
        // The input is trimmed, but the stored code is compared as received.
        if(verificationCodeInput.getText().toString().trim().equals(verificationCode)){
            setResult(RESULT_OK);
            finish();
            return;
        }

        verificationCodeInput.setError("Invalid");
    }
}
