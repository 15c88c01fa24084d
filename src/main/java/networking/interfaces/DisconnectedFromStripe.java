/*
 * Callback reporting whether disconnecting from Stripe failed, with an error message.
 */
package networking.interfaces;

public interface DisconnectedFromStripe {
    public void onDisconnectedFromStripe(boolean isError, String error);
}
