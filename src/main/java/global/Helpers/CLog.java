package global.Helpers;

/**
 * The same error log as helpers.CLog, under the package some screens import; every call is
 * handed on to helpers.CLog.
 */
public class CLog {

    private CLog() {
    }

    public static void e(String tag, Object msg) {
        helpers.CLog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        helpers.CLog.e(tag, msg, t);
    }
}
