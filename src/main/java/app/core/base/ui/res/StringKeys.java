package app.core.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int finalRepaymentDatePrefix = R.string.adv_final_repayment_date_prefix;
    private StringKeys() {
    }
}
