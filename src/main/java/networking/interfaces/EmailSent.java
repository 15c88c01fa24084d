/*
 * Callback reporting whether sending an email failed, with an error message.
 */
package networking.interfaces;

public interface EmailSent {
    public void onEmailSent(boolean isError, String error);
}
