/*
 * Each test starts a provider sign-in from the login or register screen, builds the started screen
 * separately and hands its result back with receiveResult, because Robolectric does not deliver
 * results between activities built on their own. A new social account ends on the e-mail
 * completion screen with an access token stored. A redirect without the provider's values ends in
 * a cancelled result and a toast.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Twitter and LinkedIn web sign-in from the login and register screens: the app asks the
 * backend for the provider's page, opens its web-view screen, and the provider's redirect (handed
 * to the web view's client, as the page would send it) comes back as the activity result that the
 * backend's social login turns into a session.
 */
public class SocialSignInTest extends BackendTestCase {

    @Test
    public void twitterSignInFromLoginCompletesANewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.twitter).performClick();

        Intent web = nextStarted(login);
        assertEquals(TwitterLoginActivity.class.getName(), web.getComponent().getClassName());
        // The page address comes from the backend: its base URL followed by the provider's page
        // path.
        assertEquals(server.getBaseUrl() + "oauth-page/twitter", web.getStringExtra("LINK"));

        TwitterLoginActivity page = Robolectric.buildActivity(TwitterLoginActivity.class, web).setup().get();
        // A redirect carrying the user and both oauth values makes the screen finish with
        // RESULT_OK.
        redirect(page, "https://redirect.example/twitter?user=tw-4711&oauth_token=tok&oauth_verifier=ver");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(login).receiveResult(web, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        Intent next = nextStarted(login);
        assertEquals(CompleteEmailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
    }

    @Test
    public void linkedinSignInFromLoginCompletesANewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.linkedin).performClick();

        Intent web = nextStarted(login);
        assertEquals(LinkedinLoginActivity.class.getName(), web.getComponent().getClassName());
        LinkedinLoginActivity page = Robolectric.buildActivity(LinkedinLoginActivity.class, web).setup().get();
        redirect(page, "https://redirect.example/linkedin?code=li-4711&state=x");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The code query parameter of the redirect comes back unchanged in the result's code
        // extra.
        assertEquals("li-4711", shadowOf(page).getResultIntent().getStringExtra("code"));

        shadowOf(login).receiveResult(web, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals(CompleteEmailActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void linkedinSignUpFromRegisterCompletesANewAccount() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.linkedin).performClick();
        Intent web = nextStarted(register);
        assertEquals(LinkedinLoginActivity.class.getName(), web.getComponent().getClassName());

        // The web page is skipped here: a result holding only a made-up code is enough for the
        // register screen to finish the sign-up.
        shadowOf(register).receiveResult(web, Activity.RESULT_OK, new Intent().putExtra("code", "li-reg-1"));
        assertEquals(CompleteEmailActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertNotNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
    }

    /** S6: Facebook's sign-in screen answers with a token, which the backend's social login takes. */
    @Test
    public void facebookSignInFromLoginCompletesANewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.facebook));

        Intent sdk = nextStarted(login);
        assertEquals(FacebookActivity.class.getName(), sdk.getComponent().getClassName());
        // The request the SDK packed into the starting intent supplies the application id and
        // permissions, so the token built below matches what was asked for.
        LoginClient.Request request = sdk.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-4711", request.getApplicationId(), "4711", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The token result is wrapped under the SDK's result key, which the login screen's
        // callback reads as a successful sign-in.
        shadowOf(login).receiveResult(sdk, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));
        assertEquals(CompleteEmailActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertNotNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
    }

    @Test
    public void aRedirectWithoutTheProvidersValuesCancelsAndLoginSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.twitter).performClick();
        Intent web = nextStarted(login);

        TwitterLoginActivity twitter = Robolectric.buildActivity(TwitterLoginActivity.class, web).setup().get();
        // A redirect with only a denied parameter lacks the oauth values, so the screen cancels.
        redirect(twitter, "https://redirect.example/twitter?denied=abc");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(twitter).getResultCode());
        // The LinkedIn screen is built from a hand-made intent carrying only the LINK extra, since
        // login started the Twitter screen in this test.
        LinkedinLoginActivity linkedin = Robolectric.buildActivity(LinkedinLoginActivity.class,
                new Intent().putExtra("LINK", server.getBaseUrl() + "oauth-page/linkedin")).setup().get();
        redirect(linkedin, "https://www.redirect.example/linkedin?error=user_cancelled_login");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(linkedin).getResultCode());

        // A cancelled result with no data must end in a failure toast and leave no token stored.
        shadowOf(login).receiveResult(web, Activity.RESULT_CANCELED, null);
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
    }

    /** The provider's page navigating to the app's redirect address. */
    private static void redirect(Activity page, String url) {
        // Calling onPageStarted directly runs the client's redirect handling without loading any
        // page.
        WebView webView = page.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }
}
