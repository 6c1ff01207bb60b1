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
    public static final int ltlv_course_details = R.id.ltlv_course_details;
    public static final int reviewInformationView = R.id.review_information_view;
    public static final int review_information_view = R.id.review_information_view;
    public static final int summary_rv_current_courses = R.id.summary_rv_current_courses;
    public static final int summary_rv_future_courses = R.id.summary_rv_future_courses;

    private ViewIds() {
    }
}
