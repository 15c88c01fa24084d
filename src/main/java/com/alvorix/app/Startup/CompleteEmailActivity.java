/*
 * Lets a signed-in user set an email and a password in one step. On start it loads the user from
 * the server, stores it in the application and fills in the email field. The confirm button checks
 * the input in a fixed order, stops at the first failure and then sends a complete-profile
 * request. A successful answer replaces the stored user and opens ManageUserActivity in place of
 * this screen, while a failure leaves the form as typed.
 */
package com.alvorix.app.Startup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import global.CustomViews.CorneredEditText;
import global.Helpers.Utils;

import helpers.EmailValidator;
import helpers.MyToasty;
import helpers.Util;

import networking.beans.User;
import networking.interfaces.UserRetrieved;
import networking.interfaces.UserUpdated;
import networking.managers.UserManager;
import networking.queries.CompleteProfileRequest;

public class CompleteEmailActivity extends BaseActivity implements UserRetrieved, UserUpdated {

    @BindView(R.id.passwordValidation) TextView passwordValidation;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.newPassword) CorneredEditText newPassword;
    @BindView(R.id.passwordConfirmation) CorneredEditText passwordConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_email);
        ButterKnife.bind(this);
        initializeViews();
        fetchUser();
    }

    private void initializeViews() {

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks on every keystroke: an invalid password gets the error frame and shows
                // the password rules text, and a valid one hides that text again.
                newPassword.showErrorFrame(!Utils.isValidPassword(charSequence.toString()));
                if (!Utils.isValidPassword(charSequence.toString())) passwordValidation.setVisibility(View.VISIBLE);
                else passwordValidation.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void fetchUser() {

        // Retry re-runs the whole fetch, including the progress view.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchUser();
            }
        });

        getLoadManager().startProgress();
        new UserManager(this).getUser(this);
    }

    @Override
    public void onUserRetrieved(User user, boolean cached, boolean success, String message) {
        if (!success || user == null) {
            getLoadManager().finishProgress(false,message);
            return;
        }

        getLoadManager().finishProgress(true);
        // loadInfo reads the user back from the application, so the user must be stored before
        // that call.
        getCApp().setUser(user);
        loadInfo();
    }

    public void loadInfo() {

        // Nothing is filled in when no user is stored, so the email field stays as it was.
        if (getCApp().getSignedInUser() == null) return;

        User user = getCApp().getSignedInUser();
        email.setText(user.getEmail());
    }

    @OnClick(R.id.confirmDetails)
    public void onConfirmDetailsPressed(View v) {

        String emailS = email.getText().toString().trim();
        // Passwords are not trimmed, unlike the email, so leading or trailing spaces count and
        // must match in both fields.
        String passwordS = newPassword.getText().toString();
        String confirmPasswordS = passwordConfirmation.getText().toString();

        if (Util.isEmpty(emailS,email)) return;
        if (!new EmailValidator().validate(emailS)) {
            email.setError("Invalid");
            email.requestFocus();
            return;
        }
        if (Util.isEmpty(passwordS,newPassword,getNestedScrollView())) return;
        if (!Utils.isValidPassword(passwordS)) {
            passwordValidation.setVisibility(View.VISIBLE);
            newPassword.showErrorFrame(true);
            Util.scrollToView(getNestedScrollView(),newPassword);
            return;
        } else passwordValidation.setVisibility(View.GONE);
        if (Util.isEmpty(confirmPasswordS,passwordConfirmation)) return;
        // This runs after the rule check, so a mismatch is reported only for a password that is
        // itself valid.
        if (!passwordS.equals(confirmPasswordS)) {
            passwordConfirmation.setError("Mismatching passwords");
            Util.scrollToView(getNestedScrollView(),passwordConfirmation);
            return;
        }

        CompleteProfileRequest request = new CompleteProfileRequest();
        request.email = emailS;
        request.password = passwordS;

        getDialogHelper().showLoadingDialog(this,"Updating");
        new UserManager(this).completeProfile(request,this);
    }

    @Override
    public void onUserUpdated(User user, boolean success, String message) {
        if (!success || user == null) {
            getDialogHelper().hideLoadingDialogError(this,message,"");
            return;
        }

        getDialogHelper().hideLoadingDialog();
        getCApp().setUser(user);
        MyToasty.success(this,"Updated");
        // finish removes this screen, so going back from ManageUserActivity does not return to the
        // form.
        startActivity(new Intent(this, ManageUserActivity.class));
        finish();
    }
}
