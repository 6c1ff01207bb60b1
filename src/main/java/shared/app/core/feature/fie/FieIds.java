package shared.app.core.feature.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the income estimate activity.
 */
public final class FieIds {
    public static final int content_frame = R.id.fie_content_frame;
    public static final int navigation_pager = R.id.fie_navigation_pager;
    public static final int progress_container = R.id.fie_progress_container;
    public static final int progress_text = R.id.fie_progress_text;
    public static final int sliding_layout = R.id.fie_sliding_layout;
    public static final int overlay_layout = R.id.fie_overlay_layout;

    private FieIds() {
    }
}
