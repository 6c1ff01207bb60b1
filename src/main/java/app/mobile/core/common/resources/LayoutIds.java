package app.mobile.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int viewPagerLayout = R.layout.view_robo_viewpager;
    private LayoutIds() {
    }
}
