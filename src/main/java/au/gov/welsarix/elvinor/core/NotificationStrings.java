package au.gov.welsarix.elvinor.core;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids for script dialogs and notifications.
 */
public final class NotificationStrings {
    public static final int dialogOk = R.string.dialog_ok;
    public static final int dialogYes = R.string.dialog_yes;
    public static final int dialogNo = R.string.dialog_no;
    public static final int jscore_ok = R.string.jscore_ok;
    public static final int jscore_yes = R.string.jscore_yes;
    public static final int jscore_no = R.string.jscore_no;
    public static final int widgets_ready_to_submit = R.string.widgets_ready_to_submit;
    public static final int widgets_accept_and_submit = R.string.widgets_accept_and_submit;
    public static final int dhs_help = R.string.help;
    public static final int dhs_close = R.string.declaration_close;

    public static final int dhs_widgets_declaration = R.string.dhs_widgets_declaration;
    public static final int dhs_widgets_accept = R.string.dhs_widgets_accept;
    private NotificationStrings() {
    }
}
