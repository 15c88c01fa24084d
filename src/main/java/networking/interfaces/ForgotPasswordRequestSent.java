/*
 * Callback reporting whether a forgot-password request failed, with an error message.
 */
package networking.interfaces;

public interface ForgotPasswordRequestSent {
    public void onForgotPasswordRequestSent(boolean isError, String error);
}
