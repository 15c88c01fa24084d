/*
 * Shows plain toasts through one private show method. The error, success and warning calls differ
 * only in the duration they pass, which is short unless one is given. A new message cancels the
 * one before it instead of waiting behind it.
 */
package helpers;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown as toasts: error, success and warning. The last toast shown is kept so
 * that {@link #cancel()} can take it off the screen (DoubleBackActivity).
 */
public class MyToasty {

    /**
     * Set by show and cleared by cancel; null when no toast is being tracked.
     */
    private static Toast lastToast;

    private MyToasty() {
    }

    public static void error(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void success(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void success(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void warning(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void warning(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void cancel() {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }

    private static void show(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // Cancelling first means a quick run of calls leaves only the latest message on screen.
        cancel();
        // Uses the application context when there is one, so the toast kept in the static field is
        // not built on the activity passed in.
        lastToast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, message, duration);
        lastToast.show();
    }
}
