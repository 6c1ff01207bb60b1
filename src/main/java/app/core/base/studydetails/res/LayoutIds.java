package app.core.base.studydetails.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the study details flow.
 */
public final class LayoutIds {
    public static final int sd_activity = R.layout.sd_activity;
    public static final int addressPrefillFragment = R.layout.sd_fragment_address_pre_fill;
    public static final int completed_previous_study = R.layout.sd_fragment_option_list_view;
    public static final int courseEndDate = R.layout.sd_fragment_course_end_date;
    public static final int course_code = R.layout.sd_fragment_course_code;
    public static final int course_dates = R.layout.sd_fragment_course_dates;
    public static final int course_name_text_input = R.layout.sd_fragment_course_name_text_input;
    public static final int course_options = R.layout.sd_fragment_course_options;
    public static final int fragment_current_course = R.layout.sd_fragment_current_course;
    public static final int fragment_future_course_full_details = R.layout.sd_fragment_future_course_full_details;
    public static final int fragment_future_course_intent = R.layout.sd_fragment_future_course_intent;
    public static final int fragment_start_date = R.layout.sd_fragment_start_date;
    public static final int fragment_student_id = R.layout.sd_fragment_student_id;
    public static final int inAustraliaFragment = R.layout.sd_fragment_in_australia;
    public static final int option = R.layout.sd_fragment_student_loan_option;
    public static final int removeCourse = R.layout.sd_fragment_remove_course;
    public static final int studyDates = R.layout.sd_fragment_study_dates;
    public static final int textView = R.layout.sd_fragment_option_list_view;
    public static final int courseCardItem = R.layout.sd_course_card_item;
    public static final int google_map = R.layout.sd_fragment_google_map;
    public static final int periodCardItem = R.layout.sd_period_card_item;
    public static final int fragment_review_and_submit_remove = R.layout.sd_fragment_review_and_submit_remove;
    public static final int fragment_review_information_provided = R.layout.sd_fragment_review_information_provided;
    public static final int fragment_ssl_terms_and_condition = R.layout.sd_fragment_ssl_terms_and_condition;
    public static final int fragment_summary_view = R.layout.sd_fragment_summary_view;
    public static final int periodsScreen = R.layout.sd_fragment_periods_screen;
    public static final int reviewAndSubmitEdit = R.layout.sd_fragment_review_and_submit_edit;
    public static final int reviewAndSubmitAddCourse = R.layout.sd_fragment_review_and_submit_add_course;
    public static final int familyHomeAddressItem = R.layout.sd_address_section_item;
    public static final int reviewAndSubmitIntent = R.layout.sd_fragment_review_and_submit_intent;
    public static final int declaration = R.layout.sd_fragment_declaration;
    public static final int receipt = R.layout.sd_fragment_receipt;
    public static final int nextSteps = R.layout.sd_fragment_next_steps;
    public static final int yalJskStudyPlan = R.layout.sd_fragment_yal_jsk_study_plan;
    public static final int campusSelection = R.layout.sd_fragment_campus_selection_detail;
    public static final int yalJskLicClaim = R.layout.sd_fragment_yal_jsk_lic_claim;
    public static final int yalJskStartDate = R.layout.sd_fragment_yal_jsk_start_date;
    public static final int yalJskPartTimeStudyDate = R.layout.sd_fragment_yal_jsk_part_time_study_date;
    public static final int remote_search = R.layout.sd_fragment_remote_search;
    public static final int local_search = R.layout.sd_fragment_local_search;
    public static final int searchInfo = R.layout.sd_fragment_study_level_search_info;
    public static final int searchItem = R.layout.sd_search_item;
    public static final int closedPeriods = R.layout.sd_fragment_closed_periods;
    public static final int selectPeriods = R.layout.sd_fragment_select_periods;
    public static final int studyPeriod = R.layout.sd_study_period_item;
    public static final int addressFragment = R.layout.sd_fragment_address_field_entry;
    public static final int brileTixFragment = R.layout.sd_fragment_address_rapid_search;
    public static final int fragment_previous_courses = R.layout.sd_fragment_previous_courses;
    public static final int paragraphText = R.layout.sd_view_question_text;
    public static final int previousCourseDetails = R.layout.sd_view_course_details;
    public static final int fragment_study_load_contact_hours = R.layout.sd_fragment_study_load_contact_hours;

    private LayoutIds() {
    }
}
