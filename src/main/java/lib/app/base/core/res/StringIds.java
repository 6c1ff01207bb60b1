package lib.app.base.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int et_start_date = R.string.rei_institution_start_date_label;

    private StringIds() {
    }
}
