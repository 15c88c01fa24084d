/*
 * Callback reporting whether resending an activation link failed, with an error message.
 */
package networking.interfaces;

public interface ActivationLinkResent {
    public void onActivationLinkResent(boolean isError, String error);
}
