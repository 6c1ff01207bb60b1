package shared.app.core.feature.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the income estimate activity.
 */
public final class FieLayouts {
    public static final int activity_fie = R.layout.fie_activity;

    private FieLayouts() {
    }
}
