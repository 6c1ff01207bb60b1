package au.gov.welsarix.elvinor.expressplus.libs.log.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * The app's logging facade over Timber: {@code Logger.tag(TAG).debug("...")}.
 * {@link #setup(boolean)} plants a debug tree outside production; nothing is logged before a tree
 * is planted except through {@link #setEnabled(boolean)}.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "DHS";
    private static volatile boolean enabled = true;

    private Logger() {
    }

    /** Plants the debug tree unless this is a production build; later calls change nothing. */
    /** The channel web requests are logged to. */
    public static final TaggedLogger requests = new TaggedLogger("Requests");
    /** The channel pages are logged to for diagnosis (kept in the log here; nothing is sent). */
    public static final TaggedLogger remote = new TaggedLogger("Remote");

    public static void setup(boolean production) {
        enabled = !production;
        if (enabled && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static void setEnabled(boolean on) {
        enabled = on;
        if (on && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public static TaggedLogger tag(@Nullable String tag) {
        return new TaggedLogger(tag == null ? DEFAULT_TAG : tag);
    }

    @NonNull
    public static TaggedLogger withTag(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger forTag(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger tagged(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger channel(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger getLogger(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger get(@Nullable String tag) {
        return tag(tag);
    }

    @NonNull
    public static TaggedLogger getDefault() {
        return tag(DEFAULT_TAG);
    }

    public static void d(String message) {
        getDefault().debug(message);
    }

    public static void d(String tag, String message) {
        tag(tag).debug(message);
    }

    public static void e(String tag, String message) {
        tag(tag).error(message);
    }

    public static void e(Throwable t, String message) {
        getDefault().error(t, message);
    }

    public static void error(String message) {
        getDefault().error(message);
    }

    public static void error(Throwable t, String message) {
        getDefault().error(t, message);
    }

    public static void log(String message) {
        getDefault().debug(message);
    }

    /** A logger bound to one tag. */
    public static final class TaggedLogger {
        private final String tag;

        TaggedLogger(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        private Timber.Tree tree() {
            return Timber.tag(tag);
        }

        private static String text(Object message) {
            return String.valueOf(message);
        }

        public void verbose(Object message, Object... args) {
            if (enabled) tree().v(text(message), args);
        }

        public void v(Object message, Object... args) {
            verbose(message, args);
        }

        public void trace(Object message, Object... args) {
            verbose(message, args);
        }

        public void debug(Object message, Object... args) {
            if (enabled) tree().d(text(message), args);
        }

        public void d(Object message, Object... args) {
            debug(message, args);
        }

        public void log(Object message, Object... args) {
            debug(message, args);
        }

        public void send(String where, Object entry) {
            debug("%s %s", where, entry);
        }

        public void logFormatted(Object message, Object... args) {
            debug(message, args);
        }

        public void info(Object message, Object... args) {
            if (enabled) tree().i(text(message), args);
        }

        public void i(Object message, Object... args) {
            info(message, args);
        }

        public void info(Throwable t, Object message, Object... args) {
            if (enabled) tree().i(t, text(message), args);
        }

        public void i(Throwable t, Object message, Object... args) {
            info(t, message, args);
        }

        public void notice(Object message, Object... args) {
            info(message, args);
        }

        public void warn(Object message, Object... args) {
            if (enabled) tree().w(text(message), args);
        }

        public void warn(Throwable t, Object message, Object... args) {
            if (enabled) tree().w(t, text(message), args);
        }

        public void warning(Object message, Object... args) {
            warn(message, args);
        }

        public void error(Object message, Object... args) {
            if (enabled) tree().e(text(message), args);
        }

        public void error(Throwable t) {
            if (enabled) tree().e(t);
        }

        public void error(Throwable t, Object message, Object... args) {
            if (enabled) tree().e(t, text(message), args);
        }

        public void e(Object message, Object... args) {
            error(message, args);
        }

        public void e(Throwable t, Object message, Object... args) {
            error(t, message, args);
        }

        public void exception(Throwable t) {
            error(t);
        }

        public void exception(Throwable t, Object message, Object... args) {
            error(t, message, args);
        }

        public void logException(Throwable t, Object message, Object... args) {
            error(t, message, args);
        }

        public void errorWithStack(Throwable t, Object message, Object... args) {
            error(t, message, args);
        }

        public void logError(Object message, Object... args) {
            error(message, args);
        }

        public void logMessage(Object message, Object... args) {
            debug(message, args);
        }

        public void logError(Throwable t, Object message, Object... args) {
            error(t, message, args);
        }

        public void wtf(Object message, Object... args) {
            if (enabled) tree().wtf(text(message), args);
        }
    }
}
