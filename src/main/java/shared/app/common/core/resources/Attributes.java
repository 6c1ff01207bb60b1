package shared.app.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Theme attributes the vault page resolves. */
public final class Attributes {
    public static final int emptyStateIcon = R.attr.emptyStateIcon;
    private Attributes() {
    }
}
