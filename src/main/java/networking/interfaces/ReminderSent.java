/*
 * Single-method callback taking only a send success flag and an error string.
 */
package networking.interfaces;

public interface ReminderSent {
    void onReminderSent(boolean isSendSuccessful, String error);
}
