package shared.mobile.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (id) read by the advances, income management and income estimate features.
 */
public final class ViewIds {
    public static final int fragmentContainer = R.id.adv_fragment_container;
    public static final int navigationPager = R.id.adv_navigation_pager;
    private ViewIds() {
    }
}
