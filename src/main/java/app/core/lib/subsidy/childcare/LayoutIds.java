package app.core.lib.subsidy.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the add-child start claim screen and its rows. */
public final class LayoutIds {
    public static final int fragment_start_claim = R.layout.ccs_add_child_fragment_start_claim;
    public static final int start_claim_heading = R.layout.ccs_add_child_view_start_claim_header;
    public static final int start_claim_child = R.layout.ccs_add_child_view_start_claim_data;
    public static final int start_claim_footer = R.layout.ccs_add_child_view_start_claim_footer;
    private LayoutIds() {
    }
}
