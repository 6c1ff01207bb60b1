package au.gov.welsarix.ccscalltoaction;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The call-to-action flow's names for its resources.
 */
public class ResourceIds {

    public static class id {
        public static final int fragmentHolder = R.id.fragmentHolder;
    }

    public static class navigation {
        public static final int cta_navigation = R.xml.cta_navigation;
        public static final int cta_navigation_back = R.xml.cta_navigation_back;
        public static final int cta_navigation_back_done = R.xml.cta_navigation_back_done;
        public static final int cta_navigation_back_done_add = R.xml.cta_navigation_back_done_add;
        public static final int cta_navigation_cancel_done = R.xml.cta_navigation_cancel_done;
        public static final int fie_navigation_summary = R.xml.cta_fie_navigation_summary;
        public static final int fie_navigation_edit_income = R.xml.cta_fie_navigation_edit_income;
        public static final int fie_navigation_edit_income_with_import = R.xml.cta_fie_navigation_edit_income_with_import;
        public static final int fie_navigation_input = R.xml.cta_navigation_cancel_done;
        public static final int fie_navigation_select_reason = R.xml.cta_navigation_cancel_done;
    }

    public static class string {
        public static final int cta_act_selct_activity_type = R.string.cta_act_selct_activity_type;
        public static final int cta_activity_test = R.string.cta_activity_test;
        public static final int cta_child_schooling_details = R.string.cta_child_schooling_details;
        public static final int cta_confirm_enrolment = R.string.cta_confirm_enrolment;
        public static final int cta_document_upload = R.string.cta_document_upload;
        public static final int cta_fie_app_name = R.string.cta_fie_app_name;
        public static final int cta_fie_update_family_income_estimate = R.string.cta_fie_update_family_income_estimate;
        public static final int cta_grandparents = R.string.cta_grandparents;
        public static final int cta_tax_file_number_heading = R.string.cta_tax_file_number_heading;
        public static final int cta_transition_to_ccs = R.string.cta_transition_to_ccs;
    }
}
