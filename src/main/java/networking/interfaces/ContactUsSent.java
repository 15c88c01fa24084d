/*
 * Callback reporting whether a contact-us message failed to send, with error text.
 */
package networking.interfaces;

public interface ContactUsSent {
    public void onContactUsSent(boolean isError, String error);
}
