package app.common.lib.modules.prao;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids read by the prao question widgets.
 */
public final class ViewIds {
    public static final int question = R.id.question;
    public static final int error = R.id.error;
    public static final int spinner = R.id.spinner;

    private ViewIds() {
    }
}
