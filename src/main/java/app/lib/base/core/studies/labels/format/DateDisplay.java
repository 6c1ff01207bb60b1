package app.lib.base.core.studies.labels.format;

import app.lib.base.core.util.dates.DateFormatHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shows a server date as the customer reads it (15 July 2015). */
public final class DateDisplay {
    private DateDisplay() {
    }

    /** An empty or unreadable date comes back as it is. */
    public static String fromServerDate(String serverDate) {
        if (serverDate == null || serverDate.isEmpty()) {
            return serverDate;
        }
        try {
            return new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                    .format(((SimpleDateFormat) DateFormatHolder.SERVER_DATE_FORMAT.clone()).parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
