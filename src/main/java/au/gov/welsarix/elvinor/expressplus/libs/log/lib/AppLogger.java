package au.gov.welsarix.elvinor.expressplus.libs.log.lib;

/**
 * The tagged log the script engines and their views write to; it hands on to {@link Logger}.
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
