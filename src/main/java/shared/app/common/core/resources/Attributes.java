package shared.app.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Theme attributes the vault page resolves. */
public final class Attributes {
    public static final int emptyStateIcon = R.attr.emptyStateIcon;
    public static final int vaultLetterIcon = R.attr.vaultLetterIcon;
    public static final int vaultDocumentIcon = R.attr.vaultDocumentIcon;
    private Attributes() {
    }
}
