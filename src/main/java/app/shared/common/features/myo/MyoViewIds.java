package app.shared.common.features.myo;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Ids of the money-you-owe views and the transitions to them (R.id fields).
 */
public final class MyoViewIds {
    public static final int add_payment_arrangement_transition = R.id.myo_add_payment_arrangement_transition;
    public static final int add_payment_arrangement_view = R.id.myo_add_payment_arrangement_view;
    public static final int cease_payment_arrangement_transition = R.id.myo_cease_payment_arrangement_transition;
    public static final int cease_payment_arrangement_view = R.id.myo_cease_payment_arrangement_view;
    public static final int debt_detail_transition = R.id.myo_debt_detail_transition;
    public static final int debt_detail_view = R.id.myo_debt_detail_view;
    public static final int debt_summary_transition = R.id.myo_debt_summary_transition;
    public static final int debt_summary_view = R.id.myo_debt_summary_view;
    public static final int edit_payment_arrangement_transition = R.id.myo_edit_payment_arrangement_transition;
    public static final int edit_payment_arrangement_view = R.id.myo_edit_payment_arrangement_view;
    public static final int initialising_transition = R.id.myo_initialising_transition;
    public static final int initialising_view = R.id.myo_initialising_view;
    public static final int landing_transition = R.id.myo_landing_transition;
    public static final int landing_view = R.id.myo_landing_view;
    public static final int make_payment_amount_transition = R.id.myo_make_payment_amount_transition;
    public static final int make_payment_amount_view = R.id.myo_make_payment_amount_view;
    public static final int make_payment_card_details_transition = R.id.myo_make_payment_card_details_transition;
    public static final int make_payment_card_details_view = R.id.myo_make_payment_card_details_view;
    public static final int make_payment_next_steps_transition = R.id.myo_make_payment_next_steps_transition;
    public static final int make_payment_next_steps_view = R.id.myo_make_payment_next_steps_view;
    public static final int make_payment_options_transition = R.id.myo_make_payment_options_transition;
    public static final int make_payment_options_view = R.id.myo_make_payment_options_view;
    public static final int make_payment_receipt_transition = R.id.myo_make_payment_receipt_transition;
    public static final int make_payment_receipt_view = R.id.myo_make_payment_receipt_view;
    public static final int overdue_payment_transition = R.id.myo_overdue_payment_transition;
    public static final int overdue_payment_view = R.id.myo_overdue_payment_view;
    public static final int payment_arrangement_amount_transition = R.id.myo_payment_arrangement_amount_transition;
    public static final int payment_arrangement_amount_view = R.id.myo_payment_arrangement_amount_view;
    public static final int payment_arrangement_bank_details_transition = R.id.myo_payment_arrangement_bank_details_transition;
    public static final int payment_arrangement_bank_details_view = R.id.myo_payment_arrangement_bank_details_view;
    public static final int payment_arrangement_benefit_type_transition = R.id.myo_payment_arrangement_benefit_type_transition;
    public static final int payment_arrangement_benefit_type_view = R.id.myo_payment_arrangement_benefit_type_view;
    public static final int payment_arrangement_date_transition = R.id.myo_payment_arrangement_date_transition;
    public static final int payment_arrangement_date_view = R.id.myo_payment_arrangement_date_view;
    public static final int payment_arrangement_declaration_transition = R.id.myo_payment_arrangement_declaration_transition;
    public static final int payment_arrangement_declaration_view = R.id.myo_payment_arrangement_declaration_view;
    public static final int payment_arrangement_frequency_transition = R.id.myo_payment_arrangement_frequency_transition;
    public static final int payment_arrangement_frequency_view = R.id.myo_payment_arrangement_frequency_view;
    public static final int payment_arrangement_hvdt_questions_transition = R.id.myo_payment_arrangement_hvdt_questions_transition;
    public static final int payment_arrangement_hvdt_questions_view = R.id.myo_payment_arrangement_hvdt_questions_view;
    public static final int payment_arrangement_receipt_transition = R.id.myo_payment_arrangement_receipt_transition;
    public static final int payment_arrangement_receipt_view = R.id.myo_payment_arrangement_receipt_view;
    public static final int payment_arrangement_review_transition = R.id.myo_payment_arrangement_review_transition;
    public static final int payment_arrangement_review_view = R.id.myo_payment_arrangement_review_view;
    public static final int payment_arrangement_type_transition = R.id.myo_payment_arrangement_type_transition;
    public static final int payment_arrangement_type_view = R.id.myo_payment_arrangement_type_view;
    public static final int repayment_history_filter_results_transition = R.id.myo_repayment_history_filter_results_transition;
    public static final int repayment_history_filter_results_view = R.id.myo_repayment_history_filter_results_view;
    public static final int repayment_history_filter_transition = R.id.myo_repayment_history_filter_transition;
    public static final int repayment_history_filter_view = R.id.myo_repayment_history_filter_view;
    public static final int repayment_history_list_transition = R.id.myo_repayment_history_list_transition;
    public static final int repayment_history_list_view = R.id.myo_repayment_history_list_view;
    public static final int view_payment_arrangement_transition = R.id.myo_view_payment_arrangement_transition;
    public static final int view_payment_arrangement_view = R.id.myo_view_payment_arrangement_view;

    public static final int myo_done = R.id.myo_done;
    public static final int myo_help = R.id.myo_help;
    public static final int myo_share = R.id.myo_share;
    public static final int next_steps_barcode_img = R.id.next_steps_barcode_img;
    public static final int next_step_view = R.id.next_step_view;
    public static final int payment_options_list = R.id.payment_options_list;
    public static final int payment_arrangement_amount_amount = R.id.payment_arrangement_amount_amount;
    public static final int payment_arrangement_amount_percentage = R.id.payment_arrangement_amount_percentage;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    public static final int bank_details_account_name = R.id.bank_details_account_name;
    public static final int til_bank_details_bsb = R.id.til_bank_details_bsb;
    public static final int bank_details_account_number = R.id.bank_details_account_number;
    public static final int payment_arrangement_review_list = R.id.payment_arrangement_review_list;
    public static final int payment_arrangement_items_list = R.id.payment_arrangement_items_list;
    public static final int payment_arrangement_summary_list = R.id.payment_arrangement_summary_list;
    public static final int rv_history_cards = R.id.rv_history_cards;
    public static final int history_filter_amount_from = R.id.history_filter_amount_from;
    public static final int history_filter_amount_to = R.id.history_filter_amount_to;

    private MyoViewIds() {
    }
}
