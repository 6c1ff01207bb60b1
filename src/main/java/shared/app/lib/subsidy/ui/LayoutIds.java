package shared.app.lib.subsidy.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int study_exemption_reason = R.layout.ccs_add_child_fragment_study_exemption_reason;
    public static final int study_exemption_period = R.layout.ccs_add_child_fragment_study_exemption_period;

    private LayoutIds() {
    }
}
