package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int hours_worked_label = R.string.rei_hours_worked_label;

    private StringIds() {
    }
}
