package support.app.base.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int OUTSTANDING_BALANCE = R.string.adv_outstanding_balance;
    private StringKeys() {
    }
}
