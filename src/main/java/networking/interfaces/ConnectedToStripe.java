/*
 * Callback reporting whether connecting to Stripe failed, with an error message.
 */
package networking.interfaces;

public interface ConnectedToStripe {
    public void onConnectedToStripe(boolean isError, String error);
}
