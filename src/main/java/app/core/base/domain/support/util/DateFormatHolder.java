package app.core.base.domain.support.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats of stored records. */
public final class DateFormatHolder {
    /** Receipt times, as stored and shown in the history. */
    public static final SimpleDateFormat receiptDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
