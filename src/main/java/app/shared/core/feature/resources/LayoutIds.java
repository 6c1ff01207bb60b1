package app.shared.core.feature.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class LayoutIds {
    public static final int advanceDetailPage = R.layout.adv_view_details_page;
    public static final int currentAdvancesList = R.layout.adv_list_view_item_advance;
    public static final int historicalAdvancesList = R.layout.adv_list_view_item_past_advance;
    private LayoutIds() {
    }
}
