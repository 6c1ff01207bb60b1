package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids of the income management presentation model; each equals the R field it names. */
public final class InmStrings {
    public static final int button_cancel = R.string.inm_button_cancel;
    public static final int button_confirm = R.string.inm_button_confirm;
    public static final int button_ok = R.string.inm_button_ok;
    public static final int confirm_leave_format = R.string.inm_confirm_leave_format;
    public static final int daily_spend_limit_prefix = R.string.inm_daily_spend_limit_prefix;
    public static final int eftpos_question = R.string.inm_eftpos_question;
    public static final int history_filter_hint = R.string.inm_history_filter_hint;
    public static final int nav_back = R.string.backIcon;
    public static final int nav_done = R.string.inm_nav_done;
    public static final int nav_help = R.string.helpOutlinedIcon;
    public static final int nav_home = R.string.homeIcon;
    public static final int nav_logout = R.string.logoutIcon;
    public static final int nav_make_payment = R.string.inm_nav_make_payment;
    public static final int nav_search = R.string.inm_nav_search;
    public static final int service_error_message = R.string.inm_service_error_message;
    public static final int service_error_title = R.string.inm_service_error_title;
    public static final int title_transfer_amount = R.string.inm_title_transfer_amount;
    public static final int title_transfer_funds = R.string.inm_title_transfer_funds;
    public static final int transfer_failed_message = R.string.inm_transfer_failed_message;
    public static final int transfer_failed_title = R.string.inm_transfer_failed_title;
    public static final int update_bor_failed_message = R.string.inm_update_bor_failed_message;
    public static final int update_bor_failed_title = R.string.inm_update_bor_failed_title;

    private InmStrings() {
    }
}
