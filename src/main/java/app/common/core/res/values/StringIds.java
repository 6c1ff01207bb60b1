package app.common.core.res.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's pay details screen. */
public final class StringIds {
    public static final int paid_date_label = R.string.rei_paid_date_label;
    public static final int paid_amount_label_engine_ready = R.string.rei_paid_amount_label_notification;
    public static final int paid_amount_label_engine_not_ready = R.string.rei_paid_amount_label;

    private StringIds() {
    }
}
