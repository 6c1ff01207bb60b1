package app.core.base.studydetails.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views and menu items of the study details activity that the code looks up.
 */
public final class ViewIds {
    public static final int nav_host_fragment = R.id.sd_nav_host_fragment;
    public static final int progress_bar = R.id.sd_progress_bar;
    public static final int toolbar = R.id.sd_toolbar;
    public static final int help = R.id.sd_help;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    public static final int study_load_date = R.id.study_load_date;
    public static final int ltlv_course_details = R.id.ltlv_course_details;
    public static final int reviewInformationView = R.id.review_information_view;
    public static final int mapContainer = R.id.map_container;
    public static final int review_information_view = R.id.review_information_view;
    public static final int summary_rv_current_courses = R.id.summary_rv_current_courses;
    public static final int summary_rv_future_courses = R.id.summary_rv_future_courses;
    public static final int et_search_input = R.id.sd_et_search_input;
    public static final int clear_search_text_button = R.id.sd_clear_search_text_button;
    public static final int search_title = R.id.sd_search_title;
    public static final int search_subtitle = R.id.sd_search_subtitle;
    public static final int next_button = R.id.sd_search_next_button;
    public static final int search_results_list = R.id.sd_search_results_list;
    public static final int institutionLabel = R.id.sd_search_label;
    public static final int localSearchLayout = R.id.sd_local_search_layout;
    public static final int localSearchOptionLabel = R.id.sd_local_search_option_label;
    public static final int closedPeriodsList = R.id.sd_closed_periods_list;
    public static final int selectPeriodInputs = R.id.sd_select_period_inputs;
    public static final int addressLine1 = R.id.sd_address_line1;
    public static final int addressLine2 = R.id.sd_address_line2;
    public static final int suburbTownAddress = R.id.sd_suburb_town_address;
    public static final int postcodeAddress = R.id.sd_postcode_address;
    public static final int editTextInput = R.id.sd_edit_text_input;
    public static final int rv_previous_courses = R.id.sd_rv_previous_courses;
    public static final int labelTextList = R.id.sd_label_text_list;
    public static final int remoteSearchInput = R.id.sd_et_search_input;
    public static final int remoteSearchClearButton = R.id.sd_clear_search_text_button;
    public static final int remoteSearchLabel = R.id.sd_search_title;
    public static final int remoteSearchResults = R.id.sd_search_results_list;

    private ViewIds() {
    }
}
