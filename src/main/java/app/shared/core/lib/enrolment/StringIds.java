package app.shared.core.lib.enrolment;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the enrolment screens: the navigation bar's item titles and the call permission
 * message.
 */
public final class StringIds {
    public static final int add_course = R.string.cen_add_course;
    public static final int back = R.string.back;
    public static final int previous = R.string.cen_previous;
    public static final int done = R.string.done;
    public static final int return_home = R.string.return_home;
    public static final int help = R.string.help_text;
    public static final int logout = R.string.logout;
    public static final int call_permission_denied = R.string.cen_call_permission_denied;

    private StringIds() {
    }
}
