package app.common.lib.feature.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int paymentOptions = R.layout.pch_view_payment_option_list;
    public static final int paymentOptionItem = R.layout.pch_view_payment_option_item;
}
