/*
 * Callback returning a URL string after a donation, plus an error flag and message.
 */
package networking.interfaces;

public interface DonateDone {
    public void onDonateDone(String url, boolean isError, String error);
}
