package app.shared.core.feature.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int advancesErrorTitle = R.string.adv_error_title;
    public static final int advancesErrorMessage = R.string.adv_error_message;
    public static final int advancesErrorButton = R.string.ok;
    public static final int discontinueTaskLockedWarning = R.string.adv_discontinue_task_locked_warning;
    private StringKeys() {
    }
}
