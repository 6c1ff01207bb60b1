package app.shared.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the add-child session details rows. */
public final class StringIds {
    public static final int week1Title = R.string.ccs_session_details_week_1;
    public static final int week2Title = R.string.ccs_session_details_week_2;
    private StringIds() {
    }
}
