package helpers;

import android.util.Log;

/**
 * Error logging used across the app. Callers hand any value (a message, an id, a Uri, an error
 * object, an exception); it is written to the Android log under the given tag.
 */
public class CLog {

    private CLog() {
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Throwable t = (Throwable) msg;
            Log.e(tag, String.valueOf(t.getMessage()), t);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
