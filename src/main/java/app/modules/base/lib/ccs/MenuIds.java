package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Menu ids of the child care subsidy dashboard.
 */
public final class MenuIds {
    public static final int ccs_dashboard = R.menu.ccs_dashboard;

    private MenuIds() {
    }
}
