/*
 * Signs a user in with email and password or through a social provider, and routes them onward
 * once the server returns tokens. Email login and the Facebook and Google flows end in a
 * UserManager call. Twitter and LinkedIn first fetch a login link from the server, open a
 * web-login screen for result, and only then call UserManager with what that screen returns. Every
 * UserManager request reports back through one of the four callback interfaces this activity
 * implements, so a loading dialog is shown before each request and hidden or turned into an error
 * in the matching callback. Tokens are stored only on a successful, verified login, and a user who
 * is already logged in skips this screen entirely.
 */
package com.alvorix.app.Startup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.User.PrivacyPolicyActivity;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import global.CustomViews.StylishDialog.StylishDialog;
import global.Helpers.CLog;
import global.Helpers.MyToasty;

import helpers.EmailValidator;
import helpers.FacebookHelper;
import helpers.Util;

import java.util.Arrays;

import networking.interfaces.ActivationLinkResent;
import networking.interfaces.ForgotPasswordRequestSent;
import networking.interfaces.SocialLoginLinkRetrieved;
import networking.interfaces.UserLoggedIn;
import networking.managers.UserManager;

public class LoginActivity extends BaseActivity implements UserLoggedIn, ForgotPasswordRequestSent, ActivationLinkResent, SocialLoginLinkRetrieved {

    @BindView(R.id.email)
    EditText emailInput;
    @BindView(R.id.password)
    EditText passwordInput;

    @BindView(R.id.backgroundView)
    ImageView backgroundView;

    /**
     * Created in initializeViews, and it receives every activity result before the request-code
     * branches in onActivityResult run.
     */
    FacebookHelper facebookHelper;
    GoogleSignInClient googleSignInClient;
    /**
     * Request codes let onActivityResult tell which started screen is returning; each branch there
     * checks exactly one of them.
     */
    private final int GOOGLE_LOGIN_REQUEST = 301;
    private final int TWITTER_LOGIN_REQUEST = 302;
    private final int LINKEDIN_LOGIN_REQUEST = 303;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing session skips the layout entirely, and finish() drops this screen so Back
        // does not return to the login form.
        if (getSharedPreferencesManager().isLoggedIn()) {
            startActivity(new Intent(LoginActivity.this, ManageUserActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_login);
            // The stable and layout-fullscreen flags let the content draw behind the status bar.
            // The bar is made transparent only on API 21 and above, because setStatusBarColor
            // exists only from that level.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // Binding must follow setContentView because the views are looked up in the inflated
            // layout. The logged-in branch never binds, so the bound fields stay null in that
            // case.
            ButterKnife.bind(this);
            initializeViews();
        }
    }

    private void initializeViews() {
        facebookHelper = new FacebookHelper(this);
        initializeGoogleLogin();
    }

    /**
     * Builds a client that asks for an ID token and the email; the ID token is what
     * handleGoogleSignInResult forwards to the server.
     */
    private void initializeGoogleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        this.googleSignInClient = mGoogleSignInClient;
        // Clears any previously signed-in Google account, so the next sign-in intent asks the user
        // to choose an account again.
        mGoogleSignInClient.signOut();
    }

    @OnClick(R.id.login)
    public void onLoginPressed(View view) {
        final String email = this.emailInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();

        if (Util.isEmpty(email, this.emailInput)) {
            return;
        }

        if (!new EmailValidator().validate(email)) {
            emailInput.setError("Enter valid email");
            emailInput.requestFocus();
            return;
        }

        if (Util.isEmpty(password, this.passwordInput)) {
            return;
        }

        getDialogHelper().showLoadingDialog(this, "Signing In");
        new UserManager(this).login(email, password, this);
    }

    /**
     * LinkedIn and Twitter both start by asking the server for a login link. The answer arrives in
     * onSocialLoginLinkRetrieved, keyed by the same service string passed here.
     */
    @OnClick(R.id.linkedin)
    public void onLinkedinPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new UserManager(this).getSocialLoginLink("linkedin", this);
    }

    @OnClick(R.id.twitter)
    public void onTwitterPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new UserManager(this).getSocialLoginLink("twitter", this);
    }

    /**
     * A failure flag or a null link turns the loading dialog into an error. Otherwise the link
     * goes in the LINK extra to the matching web-login screen, which is started for result with
     * that service's request code. A service string other than the two handled here only hides the
     * dialog.
     */
    @Override
    public void onSocialLoginLinkRetrieved(String service, String link, boolean success, String message) {
        if (!success || link == null) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();

        if (service.equals("twitter")) {
            Intent intent = new Intent(this, TwitterLoginActivity.class);
            intent.putExtra("LINK", link);
            startActivityForResult(intent, TWITTER_LOGIN_REQUEST);
        } else if (service.equals("linkedin")) {
            Intent intent = new Intent(this, LinkedinLoginActivity.class);
            intent.putExtra("LINK", link);
            startActivityForResult(intent, LINKEDIN_LOGIN_REQUEST);
        }
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view) {
        // Requests the public_profile and email permissions. On success, the access token string
        // is sent to the server as a facebook social login.
        facebookHelper.login(Arrays.asList("public_profile", "email"), new FacebookHelper.FacebookLoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String token = loginResult.getAccessToken().getToken();
                if (token == null) {
                    // A null token shows only a toast; no loading dialog has been opened yet at
                    // this point, so there is nothing to hide.
                    MyToasty.error(LoginActivity.this, "Error occurred");
                } else {
                    getDialogHelper().showLoadingDialog(LoginActivity.this, "Signing In");
                    new UserManager(LoginActivity.this).socialLogin("facebook", token, LoginActivity.this);
                    CLog.e(TAG, "facebook token received");
                }
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * The intent comes from the client built in initializeGoogleLogin, so that method must have
     * run first. The result returns under GOOGLE_LOGIN_REQUEST.
     */
    @OnClick(R.id.google)
    public void onGooglePressed() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_LOGIN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed to the Facebook helper before the
        // provider branches below are checked.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        /// Google Login Result
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            // Turns the returned intent into a completed task, which handleGoogleSignInResult
            // unwraps.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }

        /// Twitter Login Result
        if (requestCode == TWITTER_LOGIN_REQUEST) {
            // Any result other than RESULT_OK shows a failure toast. On success, the user,
            // oauth_token and oauth_verifier extras go to a dedicated Twitter call rather than the
            // generic socialLogin.
            if (resultCode != RESULT_OK) {
                MyToasty.error(this, "Authentication failed");
                return;
            } else {
                String user_id = data.getStringExtra("user");
                String oauth_token = data.getStringExtra("oauth_token");
                String oauth_verifier = data.getStringExtra("oauth_verifier");
                getDialogHelper().showLoadingDialog(this);
                new UserManager(this).twitterSocialLogin(user_id, oauth_token, oauth_verifier, this);
            }
        }

        // Linkedin Login Result
        if (requestCode == LINKEDIN_LOGIN_REQUEST) {
            if (resultCode != RESULT_OK) {
                MyToasty.error(this, "Authentication failed");
            } else {
                // The LinkedIn screen returns a code extra, which is sent as the token of a
                // generic socialLogin for the linkedin service.
                String code = data.getStringExtra("code");
                getDialogHelper().showLoadingDialog(this);
                new UserManager(this).socialLogin("linkedin", code, this);
            }
        }
    }

    /**
     * getResult(ApiException.class) rethrows a failed sign-in as ApiException, so failures land in
     * the catch instead of the token check. A cancelled sign-in (SIGN_IN_CANCELLED) is only
     * logged; any other status code also shows a toast.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            CLog.e(TAG, "google token received");
            if (account.getIdToken() == null) {
                MyToasty.error(this, "Error occurred");
            } else {
                getDialogHelper().showLoadingDialog(LoginActivity.this, "Signing In");
                new UserManager(LoginActivity.this).socialLogin("google", account.getIdToken(), LoginActivity.this);
            }

        } catch (ApiException e) {
            CLog.e(TAG, "signInResult:failed code=" + e.getStatusCode(), e);
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                MyToasty.error(this, "Authentication failed");
        }
    }

    /**
     * The unverified-email case is checked before success, so it wins even when tokens came back.
     * In that case nothing is stored, and the user is offered a resend of the activation link.
     */
    @Override
    public void onUserLoggedIn(String accessToken, String refreshToken, String regStage, boolean hasUnverifiedEmail, boolean success, String message) {
        if (hasUnverifiedEmail) {
            getDialogHelper().hideLoadingDialog();
            new StylishDialog(this).setTitle("Verification Required")
                    .setBody(message)
                    .setIconRes(R.drawable.info)
                    .setHideNegativeButton(false)
                    .setPositiveButton("Resend", new StylishDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(StylishDialog dialog, View v) {
                            dialog.dismiss();

                            // The fields are read again when Resend is tapped, so the resend uses
                            // their current contents. They are checked with the same rules, in the
                            // same order, as onLoginPressed.
                            final String email = LoginActivity.this.emailInput.getText().toString().trim();
                            String password = LoginActivity.this.passwordInput.getText().toString().trim();

                            if (Util.isEmpty(email, LoginActivity.this.emailInput)) {
                                return;
                            }

                            if (!new EmailValidator().validate(email)) {
                                emailInput.setError("Enter valid email");
                                emailInput.requestFocus();
                                return;
                            }

                            if (Util.isEmpty(password, LoginActivity.this.passwordInput)) {
                                return;
                            }

                            getDialogHelper().showLoadingDialog(LoginActivity.this);
                            new UserManager(LoginActivity.this).resendActivationLink(email, password, LoginActivity.this);
                        }
                    })
                    .setNegativeButton("Cancel", new StylishDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onNegativeButtonClicked(StylishDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Success alone is not enough: a response missing either token falls through to the
            // Login Failed error.
            if (success && accessToken != null && refreshToken != null) {
                this.getSharedPreferencesManager().setAccessToken(accessToken);
                this.getSharedPreferencesManager().setRefreshToken(refreshToken);
                getDialogHelper().hideLoadingDialog();
                // A regStage of complete_user_info sends the user to finish their details first;
                // any other value, including null, goes to the user screen. Both branches call
                // finish() so that login is not left on the back stack.
                if (regStage != null && regStage.equals("complete_user_info")) {
                    startActivity(new Intent(LoginActivity.this, CompleteEmailActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, ManageUserActivity.class));
                    finish();
                }
            } else {
                getDialogHelper().hideLoadingDialogError(this, "Login Failed", message);
            }
        }
    }

    @Override
    public void onActivationLinkResent(boolean success, String message) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Send Failed", message);
        } else {
            getDialogHelper().hideLoadingDialogSuccess(this, null, "An activation link has been sent to your email\n\nPlease click it to verify your account");
        }
    }

    @OnClick(R.id.signup)
    public void onRegisterPressed(View view) {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R.id.forgotPassword)
    public void onForgotPasswordPressed(View view) {

        new StylishDialog(this).setIconRes(R.drawable.email)
                .setTitle("Forgot your password?")
                .setBody("Please enter your email")
                .setPositiveButton("Send Email", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog dialog, View v) {
                    }
                })
                .setNegativeButton("Cancel", null)
                .setInput(emailInput.getText().toString().trim(), "Email", "Invalid", new StylishDialog.InputListener() {
                    @Override
                    public boolean check(String input) {
                        return new EmailValidator().validate(input);
                    }

                    @Override
                    public void onConfirmClicked(StylishDialog dialog, String input) {
                        getDialogHelper().showLoadingDialog(LoginActivity.this, "Sending...");
                        new UserManager(LoginActivity.this).sendForgotPasswordRequest(input, LoginActivity.this);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onForgotPasswordRequestSent(boolean success, String message) {
        if (success) {
            getDialogHelper().hideLoadingDialogSuccess(this, null, "An email has been sent to you with recovery link");
        } else {
            getDialogHelper().hideLoadingDialogError(this, null, message);
        }
    }

    @OnClick(R.id.privacyPolicy)
    public void onPrivacyPolicyPressed(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }
}
