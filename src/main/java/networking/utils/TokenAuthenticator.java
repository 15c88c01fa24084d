/*
 * OkHttp asks this what to do when the server answers 401. The backend declares no call that
 * trades the stored refresh token for a new access token, so there is nothing to retry with: it
 * answers null, OkHttp hands the 401 on, and Manager.handleResponse signs the user out.
 */
package networking.utils;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        return null;
    }
}
