package shared.mobile.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class LayoutIds {
    public static final int activityAdvances = R.layout.adv_activity_advances;
    private LayoutIds() {
    }
}
