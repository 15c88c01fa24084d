/*
 * Single-method callback taking a URL, a session id, a success flag and an error string.
 */
package networking.interfaces;

public interface SocialLoginLinkRetrieved {
    void onSocialLoginLinkRetrieved(String url, String sessionId, boolean isRetrieveSuccessful, String error);
}
