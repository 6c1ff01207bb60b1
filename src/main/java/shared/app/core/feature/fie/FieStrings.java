package shared.app.core.feature.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the income estimate screens.
 */
public final class FieStrings {
    public static final int loading = R.string.fie_nav_loading;
    public static final int back = R.string.fie_nav_back;
    public static final int close = R.string.fie_nav_close;
    public static final int summary_action = R.string.fie_nav_summary_action;
    public static final int done = R.string.fie_nav_done;
    public static final int options = R.string.fie_nav_options;
    public static final int home = R.string.fie_nav_home;
    public static final int logout = R.string.fie_nav_logout;
    public static final int import_calculator = R.string.fie_nav_import_calculator;
    public static final int mobile_transactions = R.string.fie_nav_mobile_transactions;
    public static final int input_customer = R.string.fie_input_customer;
    public static final int input_partner = R.string.fie_input_partner;
    public static final int confirm = R.string.fie_confirm;
    public static final int cancel = R.string.fie_cancel;

    private FieStrings() {
    }
}
