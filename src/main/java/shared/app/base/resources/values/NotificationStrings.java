package shared.app.base.resources.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids for permission requests.
 */
public final class NotificationStrings {
    public static final int externalStoragePermissionMessage = R.string.external_storage_permission_message;

    private NotificationStrings() {
    }
}
