package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Styles of the child care subsidy dashboard.
 */
public final class StyleIds {
    public static final int covidExtraHoursTile = R.style.bt_body;

    private StyleIds() {
    }
}
