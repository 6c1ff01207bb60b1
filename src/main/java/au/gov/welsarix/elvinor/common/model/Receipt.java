package au.gov.welsarix.elvinor.common.model;

import app.core.base.domain.support.util.DateFormatHolder;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Receipt {

    public static final String TAG = "Receipt";
    /**
     * Shared formatter used both to write and to parse dateTxt, so changing its pattern makes
     * existing date text unreadable by getDate.
     */
    public static final SimpleDateFormat DATE_FORMAT = DateFormatHolder.receiptDateFormat;

    private long id;

    private String number;

    private String title;

    private String description;

    private String dateTxt;

    private Library library;

    public Receipt() {
    }

    public Receipt(String number, String title, String description, Date date) {
        this(number, title, description, date, Library.UNSPECIFIED);
    }

    public Receipt(String number, String title, String description, String dateTxt) {
        this(number, title, description, dateTxt, Library.UNSPECIFIED);
    }

    public Receipt(String number, String title, String description, Date date, Library library) {
        this.number = number;
        this.title = title;
        this.description = description;
        // A null date is replaced by the current time, so this constructor never leaves dateTxt
        // null.
        if (date == null) {
            date = new Date();
        }
        this.dateTxt = DATE_FORMAT.format(date);
        this.library = library;
    }

    public Receipt(String number, String title, String description, String dateTxt, Library library) {
        this.number = number;
        this.title = title;
        this.description = description;
        // Stored as given with no check; getDate falls back to the current time if this text does
        // not parse.
        this.dateTxt = dateTxt;
        this.library = library;
    }

    /**
     * Parses dateTxt on every call; text that does not parse is logged and the current time is
     * returned instead of an error.
     */
    public Date getDate() {

        Date date;
        try {
            date = DATE_FORMAT.parse(dateTxt);
        } catch (ParseException e) {
            Logger.tag("Receipt").error(e, "getDate: '%s'", dateTxt);
            date = new Date();
        }
        return date;
    }

    public String getDateTxt() {
        return dateTxt;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Library getLibrary() {
        return library;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setDateTxt(String dateTxt) {
        this.dateTxt = dateTxt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public enum Library {UNSPECIFIED,PAYMENT_DESTINATION}
}
