package app.shared.base.support.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class Layouts {
    public static final int activities_question = R.layout.adv_activities_input;
    public static final int activity_divider = R.layout.adv_activity_divider;
    public static final int activity_item = R.layout.adv_activity;
    public static final int activity_item_read_only = R.layout.adv_activity_readonly;
    public static final int adjust_repayment_amount = R.layout.adv_adjust_repayment_input;
    public static final int adjust_repayment_hardship = R.layout.adv_adjust_repayment_hardship;
    public static final int adjust_repayment_receipt = R.layout.adv_adjust_repayment_receipt;
    public static final int adjust_repayment_review = R.layout.adv_adjust_repayment_review_submit;
    public static final int adjust_repayment_root = R.layout.adv_adjust_repayment;
    public static final int advance_amount_edit = R.layout.adv_amount_input;
    public static final int advance_amount_header = R.layout.adv_amount_title;
    public static final int advance_amount_note = R.layout.adv_amount_range;
    public static final int advance_amount_question = R.layout.adv_amount;
    public static final int advance_amount_selected = R.layout.adv_details_advance_amount;
    public static final int advance_amount_summary = R.layout.adv_amount_card;
    public static final int advance_type = R.layout.adv_advance_type;
    public static final int advance_type_ineligible = R.layout.adv_advance_type_ineligible_msg;
    public static final int affordability_answer = R.layout.adv_affordability_amount;
    public static final int affordability_answer_summary = R.layout.adv_affordability_amount_title;
    public static final int affordability_edit = R.layout.adv_affordability_amount_input;
    public static final int affordability_question = R.layout.adv_affordability_question;
    public static final int affordability_summary = R.layout.adv_affordability_card;
    public static final int apply_receipt = R.layout.adv_receipt_card;
    public static final int apply_root = R.layout.adv_apply_summary;
    public static final int apply_submit = R.layout.adv_confirm_submit;
    public static final int billpay_next_steps = R.layout.adv_map_postbillpay_nextsteps;
    public static final int confirm_declaration = R.layout.adv_review;
    public static final int confirm_discontinue = R.layout.adv_discontinue;
    public static final int discontinue_task_locked = R.layout.adv_task_locked;
    public static final int future_activities_question = R.layout.adv_activity_continuation_input;
    public static final int important_information_message = R.layout.adv_bottom_sheet_message;
    public static final int ineligible = R.layout.adv_not_eligible;
    public static final int instalments_edit = R.layout.adv_instalments_two_instalments_input;
    public static final int instalments_header = R.layout.adv_instalments_question;
    public static final int instalments_single = R.layout.adv_instalments_one_instalment_answer;
    public static final int instalments_summary = R.layout.adv_instalments_card;
    public static final int instalments_two = R.layout.adv_instalments_two_instalments_answer;
    public static final int make_a_payment_amount = R.layout.adv_map_input;
    public static final int make_a_payment_credit_card = R.layout.adv_map_ipp;
    public static final int make_a_payment_options = R.layout.adv_map_payment_options;
    public static final int make_a_payment_receipt = R.layout.adv_map_creditcard_receipt;
    public static final int make_a_payment_root = R.layout.adv_make_a_payment;
    public static final int ndis_question = R.layout.adv_ndis_input;
    public static final int overlay_card = R.layout.adv_help;
    public static final int regular_amount = R.layout.adv_ftb_regular_advance_card;
    public static final int regular_start_date = R.layout.adv_start_date;
    public static final int transaction_history = R.layout.adv_transaction_history;
    public static final int view_advance_detail = R.layout.adv_view_details;
    public static final int view_advances_root = R.layout.adv_view_content;
    public static final int view_summary = R.layout.adv_view_summary;
    public static final int view_summary_header = R.layout.adv_view_header;
    private Layouts() {
    }
}
