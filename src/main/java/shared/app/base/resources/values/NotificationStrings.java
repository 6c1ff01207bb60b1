package shared.app.base.resources.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids for permission requests and the leaving-the-app link dialog.
 */
public final class NotificationStrings {
    public static final int externalStoragePermissionMessage = R.string.external_storage_permission_message;
    public static final int urlDialogTitle = R.string.leave_app_title;
    public static final int urlDialogMessage = R.string.YouAreAboutToLeaveElvinorExpressPlus;
    public static final int confirmButton = R.string.leave_app_open;
    public static final int cancelButton = R.string.leave_app_cancel;

    private NotificationStrings() {
    }
}
