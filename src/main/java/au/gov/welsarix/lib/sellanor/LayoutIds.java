package au.gov.welsarix.lib.sellanor;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int fragment_introduction = R.layout.ccs_add_child_fragment_introduction;
    public static final int fragment_incorrect_details = R.layout.ccs_add_child_fragment_incorrect_details;
    public static final int fragment_left_alone = R.layout.ccs_add_child_fragment_left_alone;
    public static final int fragment_adult_supervision = R.layout.ccs_add_child_fragment_adult_supervision;
    public static final int fragment_initial = R.layout.ccs_add_child_fragment_initial;

    private LayoutIds() {
    }
}
