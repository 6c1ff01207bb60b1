package app.shared.core.module.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The navigation bars of the enrolment screens.
 */
public final class NavigationIds {
    public static final int defaultNavigation = R.layout.cen_navigation_default;
    public static final int standardNavigation = R.layout.cen_navigation_standard;
    public static final int doneNavigation = R.layout.cen_navigation_done;

    private NavigationIds() {
    }
}
