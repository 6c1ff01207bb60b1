package common.lib.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int startDateLabel = R.string.rei_full_time_start_date_label;

    private StringIds() {
    }
}
