package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the child care subsidy dashboard.
 */
public final class ViewIds {
    public static final int container = R.id.cdb_container;
    public static final int help = R.id.cdb_help;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
