package app.shared.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class LayoutIds {
    public static final int PAYMENT_OPTIONS_LIST_ITEM = R.layout.adv_list_view_item_payment_option;
    private LayoutIds() {
    }
}
