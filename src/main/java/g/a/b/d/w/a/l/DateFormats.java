package g.a.b.d.w.a.l;

import app.lib.base.core.util.dates.DateFormatHolder;

import java.text.ParseException;

/** Dates typed by the customer (FormUtils.DATE_FORMAT) as the server takes them. */
public final class DateFormats {
    private DateFormats() {
    }

    /** An empty or unreadable date comes back as it is. */
    public static String toServerDate(String uiDate) {
        if (uiDate == null || uiDate.isEmpty()) {
            return uiDate;
        }
        try {
            return DateFormatHolder.SERVER_DATE_FORMAT.format(FormUtils.DATE_FORMAT.parse(uiDate));
        } catch (ParseException e) {
            return uiDate;
        }
    }
}
