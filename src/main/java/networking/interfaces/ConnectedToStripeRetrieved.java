/*
 * Callback delivering whether a Stripe connection exists, plus an error flag and message.
 */
package networking.interfaces;

public interface ConnectedToStripeRetrieved {
    public void onConnectedToStripeRetrieved(boolean isConnected, boolean isError, String error);
}
