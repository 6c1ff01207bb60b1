package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the message box, under the names its code uses. */
public final class NotificationIcons {
    public static final int message_box_background = R.drawable.message_box_background;
    private NotificationIcons() {
    }
}
