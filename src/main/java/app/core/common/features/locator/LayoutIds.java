package app.core.common.features.locator;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the locator's list rows. */
public final class LayoutIds {
    public static final int markers = R.layout.bm_list_view_item;
    public static final int clusterMarkers = R.layout.bm_list_view_cluster_info_window;
    public static final int suburbs = R.layout.bm_list_view_item_suburb;

    private LayoutIds() {
    }
}
