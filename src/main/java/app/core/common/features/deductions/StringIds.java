package app.core.common.features.deductions;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the deductions screens.
 */
public final class StringIds {
    public static final int msgdeductionsdlg_logout_text = R.string.msgdeductionsdlg_logout_text;
    public static final int msgdeductions_gotohome_text = R.string.msgdeductions_gotohome_text;
    public static final int yes_text = R.string.ddn_yes_text;
    public static final int no_text = R.string.ddn_no_text;
    public static final int validation_error_text = R.string.ddn_validation_error_text;
    public static final int ok_text = R.string.ddn_ok_text;

    private StringIds() {
    }
}
