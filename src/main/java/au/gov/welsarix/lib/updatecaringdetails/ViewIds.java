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

    private ViewIds() {
    }
}
