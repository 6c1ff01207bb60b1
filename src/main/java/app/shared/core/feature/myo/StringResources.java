package app.shared.core.feature.myo;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the money-you-owe screens of the Kotlin generation (R.string fields).
 */
public final class StringResources {
    public static final int failureLabel = R.string.myo_payment_failure;
    public static final int myo_paused_recovery = R.string.myo_paused_recovery;
    public static final int overdue_payment = R.string.myo_overdue_payment;
    public static final int payment_is_overdue = R.string.myo_payment_is_overdue;
    public static final int receiptFailMessage = R.string.myo_arrangement_failure;
    public static final int receiptHvdtSuccessMessage = R.string.myo_arrangement_hvdt_success;
    public static final int receiptSuccessMessage = R.string.myo_arrangement_success;
    public static final int successLabel = R.string.myo_payment_success;
    public static final int unable_to_setup_overdue_payment = R.string.myo_unable_to_setup_overdue_payment;

    private StringResources() {
    }
}
