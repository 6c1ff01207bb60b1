package generated.app.base.module.common.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The income calculator's date format: its incomes' start and end dates, which its queries read
 * with SQLite's julianday.
 */
public final class DateFormatHolder {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
