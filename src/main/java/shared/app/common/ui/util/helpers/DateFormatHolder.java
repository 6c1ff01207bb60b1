package shared.app.common.ui.util.helpers;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the question views.
 */
public final class DateFormatHolder {
    /** The day/month/year form in which dates are shown and typed. */
    public static final SimpleDateFormat standardAdfFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
