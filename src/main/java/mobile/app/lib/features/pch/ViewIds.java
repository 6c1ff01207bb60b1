package mobile.app.lib.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class ViewIds {
    public static final int contentFrame = R.id.pch_content_frame;
    public static final int navigationPager = R.id.pch_navigation_pager;
    public static final int progressLayout = R.id.pch_progress_layout;
    public static final int progressText = R.id.pch_progress_text;
    public static final int roadblockLayout = R.id.pch_roadblock_layout;
    public static final int slidingUpLayout = R.id.pch_sliding_up_layout;
}
