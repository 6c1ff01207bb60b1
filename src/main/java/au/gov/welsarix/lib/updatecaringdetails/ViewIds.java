package au.gov.welsarix.lib.updatecaringdetails;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views the caring details screens look up.
 */
public final class ViewIds {
    public static final int recyclerView = R.id.ucd_recycler_view;
    public static final int reviewRecyclerView = R.id.ucd_review_recycler_view;
    public static final int tv_title = R.id.ucd_tv_title;
    public static final int tv_communication = R.id.tv_communication;
    public static final int tv_safety = R.id.tv_safety;
    public static final int tv_treatment = R.id.tv_treatment;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    public static final int tv_first_name = R.id.tv_first_name;
    public static final int tv_middle_name = R.id.tv_middle_name;
    public static final int tv_last_name = R.id.tv_last_name;
    public static final int tv_address_line_one = R.id.tv_address_line_one;
    public static final int tv_address_line_two = R.id.tv_address_line_two;
    public static final int tv_town_suburb = R.id.tv_town_suburb;
    public static final int tv_postcode = R.id.tv_postcode;
    public static final int et_search_input = R.id.et_search_input;
    public static final int tv_clear = R.id.tv_clear;
    public static final int rapid_address_rv_options = R.id.rapid_address_rv_options;
    public static final int empty_message = R.id.empty_message;
    public static final int searching_message = R.id.searching_message;

    private ViewIds() {
    }
}
