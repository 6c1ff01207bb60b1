package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care subsidy dashboard.
 */
public final class LayoutIds {
    public static final int activity_ccs_dashboard = R.layout.activity_ccs_dashboard;

    private LayoutIds() {
    }
}
