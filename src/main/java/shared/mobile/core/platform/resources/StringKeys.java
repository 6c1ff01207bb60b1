package shared.mobile.core.platform.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int removeAdvanceError = R.string.removeAdvanceError;
    public static final int alertButtonLabel = R.string.adv_alert_button;
    private StringKeys() {
    }
}
