package generated.app.base.core.locator;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts the locator's binder mapper knows; the cluster window is the cluster_info_window layout. */
public final class LayoutIds {
    public static final int bm_list_view_cluster_info_window = R.layout.bm_list_view_cluster_info_window;
    public static final int bm_list_view_item = R.layout.bm_list_view_item;
    public static final int bm_list_view_item_suburb = R.layout.bm_list_view_item_suburb;
    public static final int bm_view_cluster_info_window = R.layout.cluster_info_window;
    public static final int fragment_locator = R.layout.fragment_locator;

    private LayoutIds() {
    }
}
