package shared.mobile.core.feature;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the address, accommodation and contact details dashboard messages. */
public final class ColorIds {
    public static final int dependentStudentInfoColor = R.color.aac_dependent_student_info;
    public static final int cartMessageColor = R.color.aac_cart_message;
    private ColorIds() {
    }
}
