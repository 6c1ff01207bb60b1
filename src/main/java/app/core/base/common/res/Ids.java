package app.core.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids and view tag keys used by the common views. */
public final class Ids {
    public static final int viewPager = R.id.viewPager;
    public static final int viewPagerIndicator = R.id.viewPagerIndicator;
    public static final int object = R.id.object;

    private Ids() {
    }
}
