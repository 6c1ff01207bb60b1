package au.gov.welsarix.lib.updatecaringdetails;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the caring details screens.
 */
public final class LayoutIds {
    public static final int dashboard = R.layout.ucd_fragment_dashboard;
    public static final int personal_care = R.layout.ucd_fragment_personal_care;
    public static final int reviewSubmit = R.layout.ucd_fragment_review_submit;
    public static final int receipt = R.layout.ucd_fragment_receipt;
    public static final int receive_wages = R.layout.ucd_fragment_receive_wages;
    public static final int fragment_shared_carer = R.layout.ucd_fragment_shared_carer_question;
    public static final int daysPerWeek = R.layout.ucd_fragment_days_per_week_question;
    public static final int categories_of_care = R.layout.ucd_fragment_categories_of_care;
    public static final int communication = R.layout.ucd_fragment_communication;
    public static final int fragment_safety_behaviour = R.layout.fragment_safety_behaviour;
    public static final int fragment_treatment = R.layout.fragment_treatment;
    public static final int fragment_shared_carer_name = R.layout.ucd_fragment_shared_carer_name;
    public static final int fragment_other_carer_address = R.layout.ucd_fragment_know_address;
    public static final int fragment_rapid_address_search = R.layout.ucd_fragment_rapid_address_search;
    public static final int fragment_shared_carer_address = R.layout.ucd_fragment_shared_carer_address;

    private LayoutIds() {
    }
}
