package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class NotificationStrings {
    public static final int LANRUS_ICON_INFO = R.string.icon_info;
    public static final int LANRUS_ICON_HAZARD = R.string.icon_hazard;
    public static final int LANRUS_ICON_CIRCLE_REMOVE = R.string.icon_circle_remove;
    public static final int STRING_HELP = R.string.help;
    public static final int STRING_HELP_HIDE = R.string.help_hide;

    private NotificationStrings() {
    }
}
