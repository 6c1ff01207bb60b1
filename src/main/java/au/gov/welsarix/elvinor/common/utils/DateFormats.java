package au.gov.welsarix.elvinor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the task models: dates as the backend sends them, and as they are shown.
 */
public final class DateFormats {
    public static final SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat inputFormat = INPUT_DATE_FORMAT;
    public static final SimpleDateFormat outputFormat = DISPLAY_DATE_FORMAT;
    /** Date and time of analytics event descriptions. */
    public static final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private DateFormats() {
    }
}
