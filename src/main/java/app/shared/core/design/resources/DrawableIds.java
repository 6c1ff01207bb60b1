package app.shared.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (drawable) read by the advances, income management and income estimate features.
 */
public final class DrawableIds {
    public static final int billpay_collection_option_selector = R.drawable.billpay_collection_option_selector;
    public static final int last_payment_collection_option_selector = R.drawable.last_payment_collection_option_selector;
    private DrawableIds() {
    }
}
