package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.List;

/**
 * Facebook sign-in and page look-ups for a screen (an activity or a fragment). The screen creates
 * one helper, calls {@link #login(List, FacebookLoginCallback)} and hands its activity results to
 * {@link #onActivityResult(int, int, Intent)}, which completes the login.
 */
public class FacebookHelper {

    private static final String TAG = "FacebookHelper";

    public interface FacebookLoginCallback {
        void onSuccess(LoginResult loginResult);

        void onCanceled();

        void onError(Exception exception);
    }

    public interface FacebookPageIdCallback {
        void onSuccess(String pageId);

        void onError();
    }

    public interface FacebookPageAccessTokenCallback {
        void onSuccess(String pageToken);

        void onError();
    }

    private Activity activity;
    private Fragment fragment;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookHelper(Activity activity) {
        this.activity = activity;
    }

    public FacebookHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the Facebook login asking for {@code permissions}; the answer comes to {@code callback}. */
    public void login(List<String> permissions, final FacebookLoginCallback callback) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }

            @Override
            public void onError(FacebookException error) {
                CLog.e(TAG, error.getMessage(), error);
                callback.onError(error);
            }
        });
        if (fragment != null) {
            loginManager.logIn(fragment, permissions);
        } else {
            loginManager.logIn(activity, permissions);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** True when a signed-in Facebook session holds every one of {@code permissions}. */
    public boolean hasPermissions(List<String> permissions) {
        if (!FacebookSdk.isInitialized()) {
            return false;
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            return false;
        }
        return accessToken.getPermissions().containsAll(permissions);
    }

    /**
     * Finds the id of the page a Facebook link points at ("facebook.com/SomePage",
     * "facebook.com/pages/Some-Page/123", "facebook.com/profile.php?id=123").
     */
    public void getPageIdFromLink(String link, final FacebookPageIdCallback callback) {
        String pageName = getPageNameFromLink(link);
        AccessToken accessToken = FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
        if (pageName == null || accessToken == null) {
            callback.onError();
            return;
        }
        GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, "/" + pageName, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                String id = readField(response, "id");
                if (id == null) {
                    callback.onError();
                } else {
                    callback.onSuccess(id);
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** Gets the access token of a page the signed-in user manages. */
    public void getPageAccessToken(String pageId, final FacebookPageAccessTokenCallback callback) {
        AccessToken accessToken = FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
        if (pageId == null || accessToken == null) {
            callback.onError();
            return;
        }
        GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, "/" + pageId, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                String token = readField(response, "access_token");
                if (token == null) {
                    callback.onError();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "access_token");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private static String readField(GraphResponse response, String field) {
        if (response == null || response.getError() != null) {
            if (response != null) {
                CLog.e(TAG, response.getError().getErrorMessage());
            }
            return null;
        }
        JSONObject object = response.getJSONObject();
        if (object == null) {
            return null;
        }
        String value = object.optString(field, null);
        return value == null || value.isEmpty() ? null : value;
    }

    private static String getPageNameFromLink(String link) {
        // A bare page name ("SomePage") becomes "https://facebook.com/SomePage"
        if (link == null) {
            return null;
        }
        String value = SocialHelper.getFacebookLink(link.trim().replaceFirst("^(?i)https?://", ""));
        if (value.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(value);
        String id = uri.getQueryParameter("id");
        if (id != null && !id.isEmpty()) {
            return id;
        }
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        if ("pages".equals(segments.get(0)) && segments.size() > 1) {
            // facebook.com/pages/Page-Name/123456: the number is the id
            return segments.get(segments.size() - 1);
        }
        return segments.get(0);
    }
}
