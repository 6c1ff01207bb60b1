package app.shared.common.feature.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of income report screens. */
public final class LayoutIds {
    public static final int payPeriodDetails = R.layout.rei_fragment_dates;

    private LayoutIds() {
    }
}
