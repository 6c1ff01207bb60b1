package au.gov.welsarix.tortaren.lib;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the study details module that its binder mapper maps.
 */
public final class LayoutIds {
    public static final int dhs_search_next_button_temp = R.layout.dhs_search_next_button_temp;
    public static final int dhs_text_field_with_border_no_label = R.layout.dhs_text_field_with_border_no_label;
    public static final int dhs_text_list_bold_items = R.layout.dhs_text_list_bold_items;
    public static final int dhs_text_view_bold = R.layout.dhs_text_view_bold;
    public static final int sd_activity = R.layout.sd_activity;
    public static final int sd_address_section_item = R.layout.sd_address_section_item;
    public static final int sd_course_card_item = R.layout.sd_course_card_item;
    public static final int sd_edit_course_details = R.layout.sd_edit_course_details;
    public static final int sd_fiels_section_start_uploan_period_item = R.layout.sd_fiels_section_start_uploan_period_item;
    public static final int sd_fragment_address_field_entry = R.layout.sd_fragment_address_field_entry;
    public static final int sd_fragment_address_pre_fill = R.layout.sd_fragment_address_pre_fill;
    public static final int sd_fragment_address_rapid_search = R.layout.sd_fragment_address_rapid_search;
    public static final int sd_fragment_campus_selection_detail = R.layout.sd_fragment_campus_selection_detail;
    public static final int sd_fragment_closed_periods = R.layout.sd_fragment_closed_periods;
    public static final int sd_fragment_course_code = R.layout.sd_fragment_course_code;
    public static final int sd_fragment_course_dates = R.layout.sd_fragment_course_dates;
    public static final int sd_fragment_course_end_date = R.layout.sd_fragment_course_end_date;
    public static final int sd_fragment_course_name_text_input = R.layout.sd_fragment_course_name_text_input;
    public static final int sd_fragment_course_options = R.layout.sd_fragment_course_options;
    public static final int sd_fragment_current_course = R.layout.sd_fragment_current_course;
    public static final int sd_fragment_declaration = R.layout.sd_fragment_declaration;
    public static final int sd_fragment_future_course_full_details = R.layout.sd_fragment_future_course_full_details;
    public static final int sd_fragment_future_course_intent = R.layout.sd_fragment_future_course_intent;
    public static final int sd_fragment_google_map = R.layout.sd_fragment_google_map;
    public static final int sd_fragment_in_australia = R.layout.sd_fragment_in_australia;
    public static final int sd_fragment_local_search = R.layout.sd_fragment_local_search;
    public static final int sd_fragment_next_steps = R.layout.sd_fragment_next_steps;
    public static final int sd_fragment_option_list_view = R.layout.sd_fragment_option_list_view;
    public static final int sd_fragment_periods_screen = R.layout.sd_fragment_periods_screen;
    public static final int sd_fragment_receipt = R.layout.sd_fragment_receipt;
    public static final int sd_fragment_remote_search = R.layout.sd_fragment_remote_search;
    public static final int sd_fragment_remove_course = R.layout.sd_fragment_remove_course;
    public static final int sd_fragment_review_and_submit_add_course = R.layout.sd_fragment_review_and_submit_add_course;
    public static final int sd_fragment_review_and_submit_edit = R.layout.sd_fragment_review_and_submit_edit;
    public static final int sd_fragment_review_and_submit_intent = R.layout.sd_fragment_review_and_submit_intent;
    public static final int sd_fragment_review_and_submit_remove = R.layout.sd_fragment_review_and_submit_remove;
    public static final int sd_fragment_review_information_provided = R.layout.sd_fragment_review_information_provided;
    public static final int sd_fragment_select_periods = R.layout.sd_fragment_select_periods;
    public static final int sd_fragment_ssl_terms_and_condition = R.layout.sd_fragment_ssl_terms_and_condition;
    public static final int sd_fragment_start_date = R.layout.sd_fragment_start_date;
    public static final int sd_fragment_student_id = R.layout.sd_fragment_student_id;
    public static final int sd_fragment_student_loan_option = R.layout.sd_fragment_student_loan_option;
    public static final int sd_fragment_study_dates = R.layout.sd_fragment_study_dates;
    public static final int sd_fragment_study_level_search_info = R.layout.sd_fragment_study_level_search_info;
    public static final int sd_fragment_study_load_contact_hours = R.layout.sd_fragment_study_load_contact_hours;
    public static final int sd_fragment_study_load_selection = R.layout.sd_fragment_study_load_selection;
    public static final int sd_fragment_study_period_detail = R.layout.sd_fragment_study_period_detail;
    public static final int sd_fragment_summary_view = R.layout.sd_fragment_summary_view;
    public static final int sd_fragment_yal_jsk_lic_claim = R.layout.sd_fragment_yal_jsk_lic_claim;
    public static final int sd_fragment_yal_jsk_part_time_study_date = R.layout.sd_fragment_yal_jsk_part_time_study_date;
    public static final int sd_fragment_yal_jsk_start_date = R.layout.sd_fragment_yal_jsk_start_date;
    public static final int sd_fragment_yal_jsk_study_plan = R.layout.sd_fragment_yal_jsk_study_plan;
    public static final int sd_next_cancel = R.layout.sd_next_cancel;
    public static final int sd_option_list_question_view = R.layout.sd_option_list_question_view;
    public static final int sd_period_card_item = R.layout.sd_period_card_item;
    public static final int sd_search_input_round_corners = R.layout.sd_search_input_round_corners;
    public static final int sd_start_uploan_period_item = R.layout.sd_start_uploan_period_item;
    public static final int sd_view_course_details = R.layout.sd_view_course_details;
    public static final int sd_view_question_text = R.layout.sd_view_question_text;

    private LayoutIds() {
    }
}
