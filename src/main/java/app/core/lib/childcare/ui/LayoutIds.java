package app.core.lib.childcare.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int fragment_transition_to_work = R.layout.ccs_add_child_fragment_transition_to_work;
    public static final int fragment_study_start_date = R.layout.ccs_add_child_fragment_study_start_date;

    private LayoutIds() {
    }
}
