package au.gov.welsarix.elvinor.expressplus.libs.log.lib;

/**
 * The app's logger under the name its Java callers import (Kotlin callers import Logger as
 * AppLogger).
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static Logger.TaggedLogger tag(String tag) {
        return Logger.tag(tag);
    }

    public static Logger.TaggedLogger withTag(String tag) {
        return Logger.tag(tag);
    }
}
