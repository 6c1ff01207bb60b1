package common.app.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the add-child claim dashboard and its rows. */
public final class LayoutIds {
    public static final int fragment_claim_dashboard = R.layout.ccs_add_child_fragment_claim_dashboard;
    public static final int item_claim_dashboard_header = R.layout.ccs_add_child_view_claim_dashboard_header;
    public static final int item_claim_dashboard_child = R.layout.ccs_add_child_view_claim_dashboard_data;
    public static final int item_claim_dashboard_footer = R.layout.ccs_add_child_view_claim_dashboard_footer;
    private LayoutIds() {
    }
}
