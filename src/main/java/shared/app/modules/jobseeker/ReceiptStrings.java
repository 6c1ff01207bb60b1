package shared.app.modules.jobseeker;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts of the transition-to-jobseeker receipt. */
public final class ReceiptStrings {
    public static final int paragraph1 = R.string.ttj_receipt_paragraph1;
    public static final int paragraph2 = R.string.ttj_receipt_paragraph2;
    public static final int paragraph3 = R.string.ttj_receipt_paragraph3;
    public static final int paragraph4 = R.string.ttj_receipt_paragraph4;
    public static final int receiptMessage = R.string.ttj_receipt_message;

    private ReceiptStrings() {
    }
}
