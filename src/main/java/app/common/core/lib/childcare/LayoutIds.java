package app.common.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int disability = R.layout.ccs_add_child_fragment_disability;
    public static final int enrolment_details = R.layout.ccs_add_child_fragment_enrolment_details;
    public static final int edit_or_remove = R.layout.ccs_add_child_fragment_edit_or_remove;

    private LayoutIds() {
    }
}
