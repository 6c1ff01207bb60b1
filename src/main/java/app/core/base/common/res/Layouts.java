package app.core.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts inflated by the common views. */
public final class Layouts {
    public static final int view_robo_viewpager = R.layout.view_robo_viewpager;

    private Layouts() {
    }
}
