package shared.core.base.ui.module;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the circumstance change monitor's view model.
 */
public final class StringIds {
    public static final int openUrlConfirmation = R.string.ccm_open_url_confirmation;

    private StringIds() {
    }
}
