package common.app.core.lib.reconciliation;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the payment balancing (reconciliation) screens. */
public final class LayoutIds {
    public static final int fragment_year_select = R.layout.fragment_year_select;
    public static final int fragment_no_payment_balancing = R.layout.fragment_no_payment_balancing;
    public static final int HISTORICAL_SELECT = R.layout.historical_select;

    private LayoutIds() {
    }
}
