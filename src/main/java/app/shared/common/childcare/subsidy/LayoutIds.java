package app.shared.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int fragment_no_enrolments = R.layout.ccs_add_child_fragment_no_enrolments;
    public static final int fragment_primary_start_date = R.layout.ccs_add_child_fragment_primary_start_date;

    private LayoutIds() {
    }
}
