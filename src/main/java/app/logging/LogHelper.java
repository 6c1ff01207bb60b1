/*
 * Builds log tags as a fixed prefix plus a topic and checks each level with Log.isLoggable before
 * acting on a message. Only warn and error pass text on to android.util.Log.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class LogHelper {

    /**
     * Concatenates the two parts and keeps the first 23 characters. For example, the 9-character
     * prefix plus a 20-character topic gives 29 characters, so the last 6 characters of the topic
     * are dropped.
     */
    public static String joinTag(final String s1, final String s2) {
        String result = s1 + s2;

        // Keep the tag at most 23 characters long
        if (result.length() > 23) {
            result = result.substring(0, 23);
        }

        return result;
    }

    public static String tagFor(final String topic) {
        // Before Android O, Log.isLoggable throws on tags longer than 23 characters, so the tag is
        // trimmed there. From O on, the full prefixed tag is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return joinTag("TRuntime.", topic);
        }
        return "TRuntime." + topic;
    }

    // The message is formatted but not written
    public static void info(final String tag, final String format, final Object param) {
        if (Log.isLoggable(tagFor(tag), Log.INFO)) {
            final String ignored = String.format(format, param);
        }
    }

    // The message is formatted but not written
    public static void debug(final String tag, final String format, final Object param) {
        if (Log.isLoggable(tagFor(tag), Log.DEBUG)) {
            final String ignored = String.format(format, param);
        }
    }

    // The message is formatted but not written
    public static void debugArgs(final String tag, final String format, final Object... params) {
        if (Log.isLoggable(tagFor(tag), Log.DEBUG)) {
            final String ignored = String.format(format, params);
        }
    }

    public static void warn(final String tag, final String format, final Object param) {
        if (Log.isLoggable(tagFor(tag), Log.WARN)) {
            // The single param is formatted into the message before it is written.
            Log.w(tagFor(tag), String.format(format, param));
        }
    }

    public static void error(final String tag, final String format, final Throwable e) {
        if (Log.isLoggable(tagFor(tag), Log.ERROR)) {
            // Here format is passed as the message text without any formatting, and Log.e appends
            // the throwable's stack trace.
            Log.e(tagFor(tag), format, e);
        }
    }
}
