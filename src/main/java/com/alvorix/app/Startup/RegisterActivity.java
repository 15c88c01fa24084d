/*
 * Runs a sign-up screen that checks fields as the user types and, on submit, validates every field
 * in a fixed order before sending a registration request through UserManager. It also offers
 * social sign-in: Facebook and Google hand back tokens through their SDKs, while Twitter and
 * LinkedIn first fetch a login link from the backend, open a separate activity with it, and return
 * their verifier data through onActivityResult. Each social login call passes this activity as its
 * listener, and onUserLoggedIn stores the returned tokens and picks the next screen. A loading
 * dialog is opened before each registration, login or link request and closed in the matching
 * callback. The birth date is held twice: readable text in the field and a year-month-day value in
 * the field's view tag, which is the value that gets sent.
 */
package com.alvorix.app.Startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import global.CustomViews.CorneredEditText;
import global.CustomViews.StylishDialog.StylishDialog;
import global.Helpers.CLog;
import global.Helpers.MyToasty;
import global.Helpers.Utils;

import helpers.CalendarHelper;
import helpers.EmailValidator;
import helpers.FacebookHelper;
import helpers.Util;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import networking.beans.User;
import networking.interfaces.SocialLoginLinkRetrieved;
import networking.interfaces.UserLoggedIn;
import networking.interfaces.UserRegistered;
import networking.interfaces.UsernameChecked;
import networking.managers.UserManager;
import networking.queries.RegisterRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the four callback interfaces so UserManager can report registration, username checks,
 * logins and social login links back to this same instance; the registration, login and link
 * callbacks each close the loading dialog opened before their request.
 */
public class RegisterActivity extends BaseActivity implements UserRegistered, UsernameChecked, UserLoggedIn, SocialLoginLinkRetrieved {

    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.fullName)
    EditText fullNameInput;
    @BindView(R.id.username)
    CorneredEditText usernameInput;
    @BindView(R.id.usernameValidation)
    TextView usernameValidation;
    @BindView(R.id.phone)
    EditText phoneInput;
    @BindView(R.id.phoneLayout)
    MaterialCardView phoneLayout;
    @BindView(R.id.email)
    EditText emailInput;
    @BindView(R.id.gender)
    EditText genderInput;
    @BindView(R.id.birthDate)
    EditText birthDateInput;
    @BindView(R.id.password)
    CorneredEditText passwordInput;
    @BindView(R.id.passwordValidation)
    TextView passwordValidation;
    @BindView(R.id.confirmPassword)
    CorneredEditText confirmPasswordInput;
    /**
     * Created in initializeViews; onActivityResult forwards every result to it, so it must exist
     * before any activity result can arrive.
     */
    FacebookHelper facebookHelper;
    /**
     * Profile picture address taken from Facebook or LinkedIn profile data; it is only set when a
     * response actually contains one.
     */
    String pictureUrl;

    /**
     * Request codes let onActivityResult tell apart results from the Google chooser and from the
     * Twitter and LinkedIn login activities launched in onSocialLoginLinkRetrieved.
     */
    private final int GOOGLE_LOGIN_REQUEST = 301, TWITTER_LOGIN_REQUEST = 302, LINKEDIN_LOGIN_REQUEST = 303;
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Binding has to happen before initializeViews, which reads every bound field.
        initializeViews();
    }

    private void initializeViews() {
        // Links the phone field to the country picker so that ccp.isValid and
        // getRawFullNumberWithPlus reflect what is typed together with the chosen country.
        ccp.registerPhoneNumberTextView(phoneInput);

        usernameValidation.setVisibility(View.GONE);
        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The leading-dot test runs before the empty test and before any server call, so
                // ".ab" shows the dot message and sends no availability check. The test looks at
                // the raw text, while the server check uses the trimmed text.
                if (charSequence.toString().startsWith(".")) {
                    usernameValidation.setText("Username cannot start wih dot");
                    usernameValidation.setVisibility(View.VISIBLE);
                    usernameInput.showErrorFrame(true);
                    return;
                }
                if (charSequence.length() == 0) {
                    usernameValidation.setText("Required");
                    usernameValidation.setVisibility(View.VISIBLE);
                    usernameInput.showErrorFrame(true);
                    return;
                }
                // A new check is sent on every keystroke, so replies can arrive out of order;
                // onUsernameChecked discards the ones that no longer match the field.
                new UserManager(RegisterActivity.this).checkUsername(charSequence.toString().trim(), RegisterActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the phone card as an error whenever the picker judges the current number
                // invalid, updating on each change.
                Util.setError(phoneLayout, !ccp.isValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same validity result drives both the red frame and the hint text, keeping
                // the two in step while typing.
                passwordInput.showErrorFrame(!Utils.isValidPassword(s.toString()));
                if (!Utils.isValidPassword(s.toString())) {
                    passwordValidation.setVisibility(View.VISIBLE);
                } else {
                    passwordValidation.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        facebookHelper = new FacebookHelper(this);

        initializeGoogleLogin();
    }

    @Override
    public void onUsernameChecked(String username, boolean available, String message) {
        // Drops stale replies: if the user types "ab" and then "abc", the reply for "ab" no longer
        // equals the trimmed field and is ignored, so only the reply for the current text changes
        // the message and frame.
        if (!username.equals(usernameInput.getText().toString().trim()))
            return;
        usernameValidation.setText(message);
        usernameValidation.setVisibility(available ? View.GONE : View.VISIBLE);
        usernameInput.showErrorFrame(!available);
    }

    private void initializeGoogleLogin() {
        // The ID token requested here is what handleGoogleSignInResult sends to the server; email
        // is requested alongside it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Clears any cached Google account so the next sign-in intent shows the account chooser
        // instead of silently reusing the last account.
        googleSignInClient.signOut();
    }

    /**
     * Fills the form from the current Facebook profile. It returns at once when there is no active
     * access token, and each field is checked for presence and null separately, so a missing field
     * leaves its input untouched.
     */
    private void getFacebookData() {
        if (!AccessToken.isCurrentAccessTokenActive()) {
            return;
        }
        getDialogHelper().showLoadingDialog(this, "Connecting");
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject user, GraphResponse response) {
                        // The dialog is hidden before the null check, so it also closes when the
                        // Graph call returns no user.
                        getDialogHelper().hideLoadingDialog();
                        CLog.e(TAG, user);
                        if (user == null)
                            return;
                        try {

                            if (user.has("email") && !user.isNull("email")) {
                                emailInput.setText(user.getString("email"));
                            }

                            if (user.has("name") && !user.isNull("name")) {
                                fullNameInput.setText(user.getString("name"));
                            }

                            if (user.has("gender") && !user.isNull("gender")) {
                                String str = user.getString("gender");
                                // Capitalises the first letter only, e.g. "male" becomes "Male".
                                genderInput.setText(str.substring(0, 1).toUpperCase() + str.substring(1));
                            }

                            if (user.has("birthday") && !user.isNull("birthday")) {
                                String dateString = user.getString("birthday");
                                // For example "04/23/1990" is shown as "04/23/90", while the tag
                                // holds "1990-04-23", the form that onRegisterPressed sends.
                                birthDateInput.setText(CalendarHelper.reformatDateString(dateString, "MM/dd/yyyy", "MM/dd/yy"));
                                birthDateInput.setTag(CalendarHelper.reformatDateString(dateString, "MM/dd/yyyy", "yyyy-MM-dd"));
                            }

                            if (user.has("picture") && !user.isNull("picture")) {
                                // The picture address sits nested under picture, then data, then
                                // url in the response.
                                pictureUrl = user.getJSONObject("picture").getJSONObject("data").getString("url");
                            }

                        } catch (Exception e) {
                            // Any parse error stops filling the remaining fields, but fields
                            // already set keep their values.
                            CLog.e(TAG, e.getMessage(), e);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "picture,email,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View v) {
        // Logging out first makes each press start a fresh Facebook login instead of reusing an
        // existing session.
        LoginManager.getInstance().logOut();
        facebookHelper.login(Arrays.asList("public_profile", "email"), new FacebookHelper.FacebookLoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the raw token string goes to the backend, which performs the actual
                // sign-in.
                String facebookToken = loginResult.getAccessToken().getToken();
                if (facebookToken == null) {
                    MyToasty.error(RegisterActivity.this, "Error occurred");
                    return;
                }
                getDialogHelper().showLoadingDialog(RegisterActivity.this, "Signing In");
                new UserManager(RegisterActivity.this).socialLogin("facebook", facebookToken, RegisterActivity.this);
                CLog.e(TAG, "facebook token received");
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @OnClick(R.id.twitter)
    public void onTwitterPressed(View v) {
        // The link request and the dialog are both resolved in onSocialLoginLinkRetrieved.
        getDialogHelper().showLoadingDialog(this);
        new UserManager(this).getSocialLoginLink("twitter", this);
    }

    @Override
    public void onSocialLoginLinkRetrieved(String socialProvider, String link, boolean success, String errorMessage) {
        // On failure or a missing link, the loading dialog is replaced by an error dialog that
        // carries the server's message.
        if (!success || link == null) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", errorMessage);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        // The provider string decides which login activity opens and under which request code its
        // result comes back; any other provider only hides the dialog.
        if (socialProvider.equals("twitter")) {
            Intent intent = new Intent(this, TwitterLoginActivity.class);
            intent.putExtra("LINK", link);
            startActivityForResult(intent, TWITTER_LOGIN_REQUEST);
        } else if (socialProvider.equals("linkedin")) {
            Intent intent = new Intent(this, LinkedinLoginActivity.class);
            intent.putExtra("LINK", link);
            startActivityForResult(intent, LINKEDIN_LOGIN_REQUEST);
        }
    }

    @OnClick(R.id.linkedin)
    public void onLinkedinPressed(View v) {
        getDialogHelper().showLoadingDialog(this);
        new UserManager(this).getSocialLoginLink("linkedin", this);
    }

    @OnClick(R.id.google)
    public void onGooglePressed() {
        // The account picked here comes back in onActivityResult under GOOGLE_LOGIN_REQUEST.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_LOGIN_REQUEST);
    }

    /**
     * Fetches the LinkedIn email, then the name and picture, as two sequential authorised GET
     * calls on a background thread. Each call has its own try block, so a failure in one still
     * lets the other fill its values. Results are held in the task's fields and applied on the
     * main thread in onPostExecute.
     */
    public void getLinkedInUserData(String token, long expiresOn) {

        getDialogHelper().showLoadingDialog(this, "Connecting");
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            String email;
            String picture;
            String name;

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .addHeader("Authorization", "Bearer " + token)
                            .url("https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))")
                            .build();
                    Response response = client.newCall(request).execute();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray elements = jsonObject.getJSONArray("elements");
                    // Only the first returned element is used as the email handle.
                    JSONObject element = elements.getJSONObject(0);
                    JSONObject handle = element.getJSONObject("handle~");
                    email = handle.getString("emailAddress");
                } catch (Exception e) {
                    CLog.e(TAG, e.getMessage(), e);
                }

                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .addHeader("Authorization", "Bearer " + token)
                            .url("https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))")
                            .build();
                    Response response = client.newCall(request).execute();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The name joins the en_US localised first and last names, e.g. "Ann" and
                    // "Lee" give "Ann Lee". Because name and picture share one try block, an
                    // exception while building the name also leaves the picture unset, while a
                    // failure on the picture keeps the name.
                    name = jsonObject.getJSONObject("firstName").getJSONObject("localized").getString("en_US") + " " + jsonObject.getJSONObject("lastName").getJSONObject("localized").getString("en_US");
                    picture = jsonObject.getJSONObject("profilePicture").getJSONObject("displayImage~").getJSONArray("elements").getJSONObject(0).getJSONArray("identifiers").getJSONObject(0).getString("identifier");
                } catch (Exception e) {
                    CLog.e(TAG, e.getMessage(), e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread, so the form fields can be updated directly here.
                getDialogHelper().hideLoadingDialog();

                if (name != null)
                    fullNameInput.setText(name);
                if (email != null)
                    emailInput.setText(email);
                if (picture != null)
                    pictureUrl = picture;
                // The error toast appears when either name or email is missing, even though any
                // values that were found have already been written to the form.
                if (name == null || email == null)
                    MyToasty.error(RegisterActivity.this, "Error occurred");
            }
        };

        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook helper first, whatever its request code, so the
        // Facebook login callback can fire from here.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            // The returned intent is turned into a task that handleGoogleSignInResult unpacks.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }

        if (requestCode == TWITTER_LOGIN_REQUEST) {
            // A result other than OK, such as the user backing out, stops here before any extras
            // are read from the intent.
            if (resultCode != RESULT_OK) {
                MyToasty.error(this, "Authentication failed");
                return;
            }
            // The three extras are passed unchanged to the Twitter login call on the backend.
            String userId = data.getStringExtra("user");
            String oauthToken = data.getStringExtra("oauth_token");
            String oauthVerifier = data.getStringExtra("oauth_verifier");
            getDialogHelper().showLoadingDialog(this);
            new UserManager(this).twitterSocialLogin(userId, oauthToken, oauthVerifier, this);
        }

        if (requestCode == LINKEDIN_LOGIN_REQUEST) {
            if (resultCode != RESULT_OK) {
                MyToasty.error(this, "Authentication failed");
                return;
            }
            // The "code" extra returned by the LinkedIn activity is sent as the token to the
            // backend login.
            String oauthVerifier = data.getStringExtra("code");
            getDialogHelper().showLoadingDialog(this);
            new UserManager(this).socialLogin("linkedin", oauthVerifier, this);
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which sends control to the catch
            // block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            CLog.e(TAG, "google token received");
            if (account.getIdToken() == null) {
                MyToasty.error(this, "Error occurred");
                return;
            }
            getDialogHelper().showLoadingDialog(this, "Signing In");
            new UserManager(this).socialLogin("google", account.getIdToken(), this);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            CLog.e(TAG, "signInResult:failed code=" + e.getStatusCode(), e);
            // A user cancelling the chooser produces no toast; every other failure code shows one.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                MyToasty.error(this, "Authentication failed");
        }
    }

    /**
     * Validates fields top to bottom and stops at the first failure, scrolling to it, so only one
     * error shows at a time; for example an empty name stops here even if the email is also
     * invalid. Only when every check passes is the request built and sent.
     */
    @OnClick(R.id.register)
    public void onRegisterPressed(View v) {
        String fullName = fullNameInput.getText().toString().trim();
        String username = usernameInput.getText().toString().trim();
        // The phone number is read from the picker in full international form with a leading plus,
        // not from the text field.
        String phone = ccp.getRawFullNumberWithPlus();
        String gender = genderInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        // The birth date comes from the tag, not the displayed text; it stays null until a date is
        // picked, which the later isEmpty check catches.
        String birthDate = birthDateInput.getTag() != null ? birthDateInput.getTag().toString() : null;
        // Passwords are not trimmed, so leading and trailing spaces count toward both validity and
        // the match test.
        String password = passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        if (Util.isEmpty(fullName, fullNameInput, getNestedScrollView()))
            return;
        if (Util.isEmpty(username, usernameInput, getNestedScrollView()))
            return;
        // The length test runs on the trimmed value, so "ab " becomes "ab" with length 2 and
        // fails.
        if (username.length() < 3) {
            usernameInput.setError("At least 3 chars");
            Util.scrollToView(getNestedScrollView(), usernameInput);
            return;
        }
        // The phone is validated by the country picker rather than by an empty check.
        if (!ccp.isValid()) {
            Util.setError(phoneLayout, true, getNestedScrollView());
            phoneInput.setError("Invalid");
            return;
        }
        if (Util.isEmpty(email, emailInput, getNestedScrollView()))
            return;
        if (!new EmailValidator().validate(email)) {
            emailInput.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), emailInput);
            return;
        }
        if (Util.isEmpty(gender, genderInput, getNestedScrollView()))
            return;
        if (Util.isEmpty(birthDate, birthDateInput, getNestedScrollView()))
            return;
        if (Util.isEmpty(password, passwordInput, getNestedScrollView()))
            return;
        if (!Utils.isValidPassword(password)) {
            passwordValidation.setVisibility(View.VISIBLE);
            Util.scrollToView(getNestedScrollView(), passwordInput);
            return;
        } else {
            passwordValidation.setVisibility(View.GONE);
        }
        if (Util.isEmpty(confirmPassword, confirmPasswordInput, getNestedScrollView()))
            return;
        // An exact string comparison, so a difference in case or spacing counts as a mismatch.
        if (!password.equals(confirmPassword)) {
            confirmPasswordInput.setError("Mismatching passwords");
            Util.scrollToView(getNestedScrollView(), confirmPasswordInput);
            return;
        }

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.name = fullName;
        registerRequest.username = username;
        registerRequest.email = email;
        registerRequest.phone = phone;
        registerRequest.gender = gender;
        registerRequest.birthday = birthDate;
        registerRequest.password = password;
        registerRequest.password_confirmation = confirmPassword;
        // The dialog is closed in onUserRegistered.
        getDialogHelper().showLoadingDialog(this, "Signing Up");
        new UserManager(this).register(registerRequest, this);
    }

    @OnClick(R.id.selectedGender)
    public void onSelectedGenderPressed(View v) {
        dismissKeyboard();
        // The dialog reports the tapped position, which indexes straight into this array.
        final String[] items = {"Male", "Female", "Other"};
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Select Gender");
        alert.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                genderInput.setText(items[i]);
                // Clears any error left on the field by an earlier failed submit.
                genderInput.setError(null);
            }
        });
        alert.show();
    }

    @OnClick(R.id.selectedBirthDate)
    public void onSelectedBirthDatePressed(View v) {
        dismissKeyboard();
        // The picker opens at the stored tag date when one exists, otherwise at today, with both
        // values in year-month-day form. Selectable years run from 1950 to the current year.
        String selectedDate = null;
        if (birthDateInput.getTag() != null)
            selectedDate = birthDateInput.getTag().toString();
        else
            selectedDate = CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The picker's month is 1-based while Calendar's is 0-based, so March arrives as 3
                // and is stored as 2.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);
                Date cument = calendar.getTime();
                birthDateInput.setText(CalendarHelper.formatDate(cument, "MM/dd/yy"));
                // The short form is for display and the tag keeps the full form that is sent on
                // registration.
                birthDateInput.setTag(CalendarHelper.formatDate(cument, "yyyy-MM-dd"));
                birthDateInput.setError(null);
            }
        }).colorConfirm(ContextCompat.getColor(this, R.color.colorSchema1))
                .minYear(1950)
                .maxYear(Calendar.getInstance().get(Calendar.YEAR))
                .selectedDate(selectedDate)
                .build();
        pickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.login)
    public void onLoginPressed(View v) {
        // Finishing this screen means pressing back from the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onUserRegistered(User user, boolean success, String errorMessage) {
        // A failed result or a null user shows an error dialog with the server message instead of
        // the success dialog.
        if (!success || user == null) {
            getDialogHelper().hideLoadingDialogError(this, "Registration Failed", errorMessage);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        // The account still needs email activation, so the only button leads to the login screen
        // and this screen is closed.
        new StylishDialog(this)
                .setTitle("Account Created")
                .setBody("An activation link has been sent to your email. Please click it to verify your account")
                .setIconRes(R.drawable.ic_success)
                .setHideNegativeButton(true)
                .setPositiveButton("Login", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog stylishDialog, View v) {
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onUserLoggedIn(String accessToken, String refreshToken, String nextAction, boolean isNewUser, boolean success, String errorMessage) {
        if (!success || accessToken == null) {
            getDialogHelper().hideLoadingDialogError(this, "Login Failed", errorMessage);
            return;
        }

        // Both tokens are saved before the dialog closes and before any navigation, so the next
        // screen can use them.
        getSharedPreferencesManager().setAccessToken(accessToken);
        getSharedPreferencesManager().setRefreshToken(refreshToken);
        getDialogHelper().hideLoadingDialog();

        // Only nextAction "complete_user_info" opens CompleteEmailActivity; any other value,
        // including null, opens ManageUserActivity.
        if (nextAction != null && nextAction.equals("complete_user_info")) {
            startActivity(new Intent(this, CompleteEmailActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, ManageUserActivity.class));
            finish();
        }
    }
}
