package au.gov.welsarix.elvinor.expressplus.libs.log.lib;

/**
 * Records notable app events in the log (the analytics trail of what happened before a fault).
 */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String message) {
        Logger.tag(TAG).info(message);
    }

    public static void d(String message) {
        Logger.tag(TAG).debug(message);
    }

    public static void record(String message) {
        Logger.tag(TAG).info(message);
    }

    /** Records an error at the named place. */
    public static void logError(String where) {
        Logger.tag(TAG).error(where);
    }

    /** Records an error reported at the named place. */
    public static void logError(String where, String message) {
        Logger.tag(TAG).error(where + ": " + message);
    }

    /** Records that the code passed the named place. */
    public static void trace(String where) {
        Logger.tag(TAG).trace(where);
    }
}
