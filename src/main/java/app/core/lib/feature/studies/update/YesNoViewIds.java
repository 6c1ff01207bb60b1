package app.core.lib.feature.studies.update;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the update studies screens; each equals its R field.
 */
public final class YesNoViewIds {
    public static final int fragmentContainer = R.id.us_fragment_container;
    public static final int navigationPager = R.id.us_navigation_pager;

    private YesNoViewIds() {
    }
}
