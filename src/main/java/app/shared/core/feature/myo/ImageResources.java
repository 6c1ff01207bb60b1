package app.shared.core.feature.myo;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Payment method images of the money-you-owe next steps screen (R.drawable fields).
 */
public final class ImageResources {
    public static final int bpay = R.drawable.myo_bpay;
    public static final int debit_credit_card_icon = R.drawable.myo_debit_credit_card_icon;
    public static final int post_billpay = R.drawable.myo_post_billpay;

    private ImageResources() {
    }
}
