package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class NotificationIcons {
    public static final int SWITCH_TRACK = R.drawable.switch_track;
    public static final int SWITCH_THUMB = R.drawable.switch_thumb;
    public static final int MESSAGE_LAYOUT_REGULAR = R.drawable.message_layout_regular;
    public static final int MESSAGE_LAYOUT_WARNING = R.drawable.message_layout_warning;
    public static final int MESSAGE_LAYOUT_ERROR = R.drawable.message_layout_error;

    private NotificationIcons() {
    }
}
