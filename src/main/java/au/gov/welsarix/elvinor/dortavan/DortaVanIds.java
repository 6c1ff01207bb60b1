package au.gov.welsarix.elvinor.dortavan;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views, destinations and actions of the payment destination flow.
 */
public final class DortaVanIds {
    public static final int toolbar = R.id.dortavan_toolbar;
    public static final int nav_host_fragment = R.id.dortavan_nav_host_fragment;
    public static final int til_account_name = R.id.til_account_name;
    public static final int et_account_name = R.id.et_account_name;
    public static final int til_bsb_number = R.id.til_bsb_number;
    public static final int et_bsb_number = R.id.et_bsb_number;
    public static final int til_account_number = R.id.til_account_number;
    public static final int et_account_number = R.id.et_account_number;
    public static final int typeList = R.id.typeList;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_next = R.id.btn_next;
    public static final int done = R.id.dortavan_done;
    public static final int loading_destination = R.id.dortavan_loading;
    public static final int verify_destination = R.id.dortavan_verify;
    public static final int bank_details_destination = R.id.dortavan_bank_details;
    public static final int receipt_destination = R.id.dortavan_receipt;
    public static final int action_verify_forward = R.id.action_verify_forward;
    public static final int action_show_verify = R.id.action_show_verify;
    public static final int action_show_bank_details = R.id.action_show_bank_details;
    public static final int action_show_receipt = R.id.action_show_receipt;
    public static final int args_id = R.id.args_id;

    private DortaVanIds() {
    }
}
