package shared.mobile.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int ok = R.string.ok;
    public static final int screenshotErrorMessage = R.string.adv_screenshot_error_message;
    public static final int screenshotErrorTitle = R.string.adv_screenshot_error_title;
    public static final int optionRemove = R.string.remove_advance;
    public static final int optionMakePayment = R.string.make_a_payment;
    public static final int optionAdjustRepayments = R.string.adjust_repayments;
    public static final int optionsTitle = R.string.adv_options_title;
    private StringKeys() {
    }
}
