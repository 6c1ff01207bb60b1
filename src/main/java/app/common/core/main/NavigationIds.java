package app.common.core.main;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The navigation bars of the activity test screens.
 */
public final class NavigationIds {
    public static final int empty = R.xml.at_navigation_empty;
    public static final int back = R.xml.at_navigation_back;
    public static final int done = R.xml.at_navigation_done;
    public static final int detail = R.xml.at_navigation_detail;

    private NavigationIds() {
    }
}
