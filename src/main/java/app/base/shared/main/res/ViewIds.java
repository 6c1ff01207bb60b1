package app.base.shared.main.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
    public static final int dotsIndicator = R.id.dotsIndicator;
    public static final int actionClose = R.id.actionClose;
}
