package app.core.shared.lib.withholdings;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the withholding update screen.
 */
public final class ViewIds {
    public static final int scu_wh_acTxt_PercentUpdate = R.id.scu_wh_acTxt_PercentUpdate;

    private ViewIds() {
    }
}
