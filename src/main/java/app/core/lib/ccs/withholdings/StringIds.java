package app.core.lib.ccs.withholdings;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the child care withholdings screens: the titles of the navigation bar's items.
 */
public final class StringIds {
    public static final int nav_back = R.string.back;
    public static final int nav_cancel = R.string.cancel;
    public static final int nav_done = R.string.done;
    public static final int nav_return_home = R.string.return_home;
    public static final int nav_help = R.string.help_text;
    public static final int nav_logout = R.string.logout;

    private StringIds() {
    }
}
