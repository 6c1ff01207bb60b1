package app.modules.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the employment-status (res) screens.
 */
public final class StringIds {
    public static final int nav_back = R.string.backIcon;
    public static final int nav_back_secondary = R.string.res_nav_back_secondary;
    public static final int nav_done = R.string.nav_done_icon;
    public static final int nav_help = R.string.helpOutlinedIcon;
    public static final int nav_home = R.string.homeIcon;
    public static final int nav_logout = R.string.logoutIcon;
    public static final int nav_add = R.string.ha_add_icon;
    public static final int confirm_action_format = R.string.res_confirm_action_format;
    public static final int confirm_positive = R.string.res_confirm_positive;
    public static final int confirm_negative = R.string.res_confirm_negative;
    public static final int PERIOD_ERROR_MESSAGE = R.string.res_period_error_message;
    public static final int ALERT_BUTTON_TEXT = R.string.res_alert_button_text;
    public static final int title_initial = R.string.res_title_initial;
    public static final int title_summary = R.string.res_title_summary;
    public static final int title_abn_lookup = R.string.res_title_abn_lookup;
    public static final int title_employment_summary = R.string.res_title_employment_summary;
    public static final int title_edit_employment_period = R.string.res_title_edit_employment_period;
    public static final int title_receipt = R.string.res_title_receipt;
    public static final int start_date = R.string.res_start_date;

    private StringIds() {
    }
}
