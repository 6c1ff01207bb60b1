package shared.app.core.res.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int hardshipConfirmMessage = R.string.adv_hardship_confirm_message;
    public static final int confirmButtonLabel = R.string.adv_confirm_button;
    public static final int outstandingAmountPrefix = R.string.adv_outstanding_amount_prefix;
    public static final int amountInputLabel = R.string.adv_repayment_amount_label;

    private StringKeys() {
    }
}
