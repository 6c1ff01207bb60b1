package au.gov.welsarix.activitytest;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the activity test screens: the navigation item labels and the activity type sheet's
 * title.
 */
public final class StringIds {
    public static final int nav_back = R.string.at_nav_back;
    public static final int nav_previous = R.string.at_nav_previous;
    public static final int nav_cancel = R.string.at_nav_cancel;
    public static final int nav_done = R.string.at_nav_done;
    public static final int nav_return_home = R.string.at_nav_return_home;
    public static final int nav_help = R.string.at_nav_help;
    public static final int nav_logout = R.string.at_nav_logout;
    public static final int nav_finish = R.string.at_nav_finish;
    public static final int nav_add = R.string.at_nav_add;
    public static final int act_selct_activity_type = R.string.act_selct_activity_type;

    private StringIds() {
    }
}
