package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's layout resources under the names its screens use. */
public final class LayoutIds {
    public static final int claims_fragment_declaration = R.layout.claims_fragment_declaration;
    public static final int claims_fragment_introduction = R.layout.claims_fragment_introduction;
    public static final int claims_fragment_review = R.layout.claims_fragment_review;
    public static final int claims_fragment_receipt = R.layout.claims_fragment_receipt;
    public static final int claims_fragment_single_select_option = R.layout.claims_fragment_single_select_option;
    public static final int dhs_label_text_item = R.layout.label_text_list_item;

    public static final int claims_fragment_single_text_field = R.layout.claims_fragment_single_text_field;
    public static final int claims_fragment_single_date = R.layout.claims_fragment_single_date;
    public static final int claims_fragment_account_details = R.layout.claims_fragment_account_details;
    public static final int claims_fragment_summary = R.layout.claims_fragment_summary;
    public static final int claims_fragment_details = R.layout.claims_fragment_details;
    public static final int claims_fragment_ownership_share = R.layout.claims_fragment_ownership_share;
    public static final int claims_fragment_amount_earned = R.layout.claims_fragment_amount_earned;
    public static final int claims_fragment_child_dob = R.layout.claims_fragment_child_dob;
    public static final int claims_fragment_child_gender = R.layout.claims_fragment_child_gender;
    public static final int claims_fragment_child_name = R.layout.claims_fragment_child_name;
    public static final int claims_fragment_how_much_how_often = R.layout.claims_fragment_how_much_how_often;
    public static final int claims_fragment_partner_name = R.layout.claims_fragment_partner_name;
    public static final int claims_fragment_record_tfn = R.layout.claims_fragment_record_tfn;
    public static final int claims_fragment_sharer_name = R.layout.claims_fragment_sharer_name;
    public static final int claims_fragment_single_select_text_field = R.layout.claims_fragment_single_select_text_field;
    public static final int claims_fragment_single_text_field_percentage = R.layout.claims_fragment_single_text_field_percentage;
    public static final int claims_fragment_detail_of_visa = R.layout.claims_fragment_detail_of_visa;
    public static final int claims_fragment_local_search = R.layout.claims_fragment_local_search;
    public static final int claims_fragment_payment_location = R.layout.claims_fragment_payment_location;
    public static final int claims_fragment_information_provided = R.layout.claims_fragment_information_provided;
    public static final int claims_fragment_help = R.layout.claims_fragment_help;
    private LayoutIds() {
    }
}
