package shared.app.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class LayoutIds {
    public static final int advance_history_item = R.layout.adv_list_view_item_transaction_history;
    private LayoutIds() {
    }
}
