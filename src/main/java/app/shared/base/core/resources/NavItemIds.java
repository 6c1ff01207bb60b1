package app.shared.base.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavItemIds {
    public static final int receiptSuccess = R.string.nltr_receipt_success;
    public static final int receiptRejected = R.string.nltr_receipt_rejected;
    public static final int receiptFailed = R.string.nltr_receipt_failed;
}
