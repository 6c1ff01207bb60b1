package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's id resources under the names its screens use. */
public final class ClaimsViewIds {
    public static final int ues_fragment_review_information_view = R.id.ues_fragment_review_information_view;
    public static final int ues_fragment_receipt_details_items = R.id.ues_fragment_receipt_details_items;

    public static final int claims_text_field = R.id.claims_text_field;
    public static final int claims_payment_location_ac_name = R.id.claims_payment_location_ac_name;
    public static final int claims_payment_location_bsb = R.id.claims_payment_location_bsb;
    public static final int claims_payment_location_ac_num = R.id.claims_payment_location_ac_num;
    public static final int claims_employers = R.id.claims_employers;
    public static final int claims_employer_details = R.id.claims_employer_details;
    public static final int claims_customer_ownership = R.id.claims_customer_ownership;
    public static final int claims_partner_ownership = R.id.claims_partner_ownership;
    public static final int claims_amount_earned = R.id.claims_amount_earned;
    public static final int claims_partner_claim_given = R.id.claims_partner_claim_given;
    public static final int claims_partner_claim_last = R.id.claims_partner_claim_last;
    public static final int claims_partner_claim_middle = R.id.claims_partner_claim_middle;
    public static final int claims_sharer_name_family = R.id.claims_sharer_name_family;
    public static final int claims_sharer_name_first = R.id.claims_sharer_name_first;
    public static final int claims_text_field_below_single_select = R.id.claims_text_field_below_single_select;
    public static final int claims_text_field_percentage = R.id.claims_text_field_percentage;
    public static final int claims_detail_of_visa_class = R.id.claims_detail_of_visa_class;
    public static final int claims_jsp_fragment_review_information_view = R.id.claims_jsp_fragment_review_information_view;
    public static final int ll_virtual_assistant_webview = R.id.ll_virtual_assistant_webview;
    public static final int tv_virtual_assistant_error_message = R.id.tv_virtual_assistant_error_message;
    public static final int pb_virtual_assistant = R.id.pb_virtual_assistant;
    private ClaimsViewIds() {
    }
}
