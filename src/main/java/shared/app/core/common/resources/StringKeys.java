package shared.app.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int help_icon = R.string.adv_help_icon;
    public static final int repay_date_balance_empty = R.string.adv_repay_date_balance_empty_text;
    public static final int repay_date_balance_outstanding = R.string.adv_repay_date_balance_outstanding_text;
    public static final int advance_amount_label = R.string.adv_advance_amount_label;

    private StringKeys() {
    }
}
