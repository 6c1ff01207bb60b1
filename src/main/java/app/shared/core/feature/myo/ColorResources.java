package app.shared.core.feature.myo;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colours of the money-you-owe screens of the Kotlin generation (R.color fields).
 */
public final class ColorResources {
    public static final int crimson = R.color.myo_crimson;
    public static final int error = R.color.myo_failure;
    public static final int failureColour = R.color.myo_failure;
    public static final int info = R.color.myo_info;
    public static final int infoColour = R.color.myo_info;
    public static final int labelTextColor = R.color.myo_label_text;
    public static final int notice = R.color.myo_notice;
    public static final int paused_message = R.color.myo_paused_message;
    public static final int paymentOptionsTextColour = R.color.myo_payment_options_text;
    public static final int post_billpay_text = R.color.myo_post_billpay_text;
    public static final int share_background = R.color.myo_share_background;
    public static final int success = R.color.myo_success;
    public static final int successColour = R.color.myo_success;
    public static final int summary_text = R.color.myo_summary_text;

    private ColorResources() {
    }
}
