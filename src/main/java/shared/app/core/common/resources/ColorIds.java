package shared.app.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class ColorIds {
    public static final int repay_date_balance_empty = R.color.adv_repay_date_balance_empty;
    public static final int repay_date_balance_outstanding = R.color.adv_repay_date_balance_outstanding;
    public static final int repay_date_rejected = R.color.adv_repay_date_rejected;
    private ColorIds() {
    }
}
