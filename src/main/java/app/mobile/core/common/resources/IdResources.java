package app.mobile.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class IdResources {
    public static final int viewPagerId = R.id.viewPager;
    public static final int indicatorId = R.id.viewPagerIndicator;
    private IdResources() {
    }
}
