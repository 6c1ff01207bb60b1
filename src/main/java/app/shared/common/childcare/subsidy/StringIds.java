package app.shared.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the child care add-child screens.
 */
public final class StringIds {
    public static final int child_no_enrolment_paragraph_1 = R.string.child_no_enrolment_paragraph_1;
    public static final int child_no_enrolment_dot_1 = R.string.child_no_enrolment_dot_1;
    public static final int child_no_enrolment_dot_2 = R.string.child_no_enrolment_dot_2;

    private StringIds() {
    }
}
