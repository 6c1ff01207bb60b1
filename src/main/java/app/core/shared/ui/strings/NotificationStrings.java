package app.core.shared.ui.strings;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts of the vault document viewer's delete confirmation. */
public final class NotificationStrings {
    public static final int deleteConfirmation = R.string.care_vault_delete_confirmation;
    public static final int deleteLabel = R.string.care_vault_delete;
    public static final int cancelLabel = R.string.care_cancel;
    private NotificationStrings() {
    }
}
