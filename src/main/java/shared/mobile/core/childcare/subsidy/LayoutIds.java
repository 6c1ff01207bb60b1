package shared.mobile.core.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int study_exemption = R.layout.ccs_add_child_fragment_study_exemption;

    private LayoutIds() {
    }
}
