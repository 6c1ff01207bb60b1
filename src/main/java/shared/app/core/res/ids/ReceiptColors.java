package shared.app.core.res.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class ReceiptColors {
    public static final int successful = R.color.receipt_successful;
    public static final int unsuccessful = R.color.receipt_unsuccessful;
    public static final int rejected = R.color.receipt_rejected;
    private ReceiptColors() {
    }
}
