package app.lib.base.core.util.dates;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date form the study review service sends and takes (year first). */
public final class DateFormatHolder {
    public static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
