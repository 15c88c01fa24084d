package global.Helpers;

import android.content.Context;

/**
 * The same toasts as helpers.MyToasty, under the package some screens import; every call is
 * handed on to helpers.MyToasty.
 */
public class MyToasty {

    private MyToasty() {
    }

    public static void error(Context context, String message) {
        helpers.MyToasty.error(context, message);
    }

    public static void success(Context context, String message) {
        helpers.MyToasty.success(context, message);
    }

    public static void success(Context context, String message, int duration) {
        helpers.MyToasty.success(context, message, duration);
    }

    public static void warning(Context context, String message) {
        helpers.MyToasty.warning(context, message);
    }
}
