package app.shared.core.common.base;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts asking whether to leave the app for an outside page, under the names OpenInBrowserEvent uses. */
public final class NotificationStrings {
    public static final int W = R.string.leave_app_message_online;
    public static final int V = R.string.leave_app_message_mygov;
    public static final int X = R.string.leave_app_message_other;
    private NotificationStrings() {
    }
}
