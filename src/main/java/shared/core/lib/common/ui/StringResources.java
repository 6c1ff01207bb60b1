package shared.core.lib.common.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids of the income management choreographers; each equals the R field it names. */
public final class StringResources {
    public static final int alertButton = R.string.inm_alert_button;

    private StringResources() {
    }
}
