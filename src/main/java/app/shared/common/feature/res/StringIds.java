package app.shared.common.feature.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int payPeriodStartLabel = R.string.rei_pay_period_start_label;
    public static final int payPeriodEndLabel = R.string.rei_pay_period_end_label;

    private StringIds() {
    }
}
