package common.app.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the add-child claim dashboard. */
public final class StringIds {
    public static final int child_claim_dashboard_dob = R.string.child_claim_dashboard_dob;
    public static final int child_claim_dashboard_crn = R.string.child_claim_dashboard_crn;
    private StringIds() {
    }
}
