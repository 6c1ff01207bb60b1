package app.common.core.modules.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int paymentTypesView = R.layout.pch_view_payment_choice_list;
    public static final int paymentTypeItem = R.layout.pch_view_payment_choice_item;
    public static final int receiptItem = R.layout.pch_view_receipt;
}
