package g.a.b.d.k;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Labels of the vault's items, by type and status. */
public final class NotificationStrings {
    public static final int vaultLetter = R.string.care_vault_letter;
    public static final int vaultCaptured = R.string.care_vault_captured;
    public static final int vaultDocument = R.string.care_vault_document;
    public static final int vaultCapturedAndUploaded = R.string.care_vault_captured_and_uploaded;
    public static final int vaultDefault = R.string.care_vault_document;
    private NotificationStrings() {
    }
}
