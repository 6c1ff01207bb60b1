package shared.app.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class Colors {
    public static final int receiptSuccessful = R.color.receipt_successful;
    public static final int receiptUnsuccessful = R.color.receipt_unsuccessful;
    private Colors() {
    }
}
