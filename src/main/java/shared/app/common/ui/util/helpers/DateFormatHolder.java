package shared.app.common.ui.util.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shared by the question views.
 */
public final class DateFormatHolder {
    /** The day/month/year form in which dates are shown and typed. */
    /** The session's system date, as the backend sends it. */
    public static final SimpleDateFormat systemDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public static final SimpleDateFormat standardAdfFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    /** Dates as the feature scripts take and give them (day/month/year). */
    public static final SimpleDateFormat engineDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    /** Dates as the feature scripts' sessions take them (year-month-day). */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /** Dates as the backend sends them. */
    public static final SimpleDateFormat SDF_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /** Dates as cards show them, e.g. "05 Mar 2020". */
    public static final SimpleDateFormat SDF_DD_MMM_YYYY = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /** The pattern of Date.toString(). */
    public static final SimpleDateFormat SDF_DATE_TOSTRING = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

    /** Payment delivery dates as the backend sends them. */
    public static final SimpleDateFormat DELIVERY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /** Payment dates as the landing page shows them, e.g. "05 Mar 2020". */
    public static final SimpleDateFormat AUS_DD_MMM_YYYY = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    /** Letter dates as shown, e.g. "05 March 2020". */
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);

    /** Vault item dates, as stored and shown: "05 Mar 2020 02:30 PM". */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    /** Receipt times, as stored and shown in the history. */
    public static final SimpleDateFormat receiptDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    /** Payment receipt dates, as the income management receipt page shows them. */
    public static final SimpleDateFormat DATE_FORMAT_FOR_RECEIPT_PAGE = new SimpleDateFormat("dd MMMM yyyy h:mm a", Locale.ENGLISH);

    public static final SimpleDateFormat lastLogonDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    /** Parses a letter date as the letters summary gives it, e.g. "05 Mar 2020". */
    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(date);
    }

    private DateFormatHolder() {
    }
}
