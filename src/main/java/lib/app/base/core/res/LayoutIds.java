package lib.app.base.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of income report screens. */
public final class LayoutIds {
    public static final int institution_start_date = R.layout.rei_fragment_dates;

    private LayoutIds() {
    }
}
