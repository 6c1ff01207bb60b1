package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's string resources under the names its screens use. */
public final class StringIds {
    public static final int claims_about_me_introduction = R.string.claims_about_me_introduction;
    public static final int claims_accept_and_confirm_button_label = R.string.claims_accept_and_confirm_button_label;
    public static final int claims_aus_citizen_label = R.string.claims_aus_citizen_label;
    public static final int claims_cancel_button_label = R.string.claims_cancel_button_label;
    public static final int claims_child_carer_label = R.string.claims_child_carer_label;
    public static final int claims_corona_affected_label = R.string.claims_corona_affected_label;
    public static final int claims_decline_button_label = R.string.claims_decline_button_label;
    public static final int claims_eligibility_result_message = R.string.claims_eligibility_result_message;
    public static final int claims_eligibility_result_strong_text = R.string.claims_eligibility_result_strong_text;
    public static final int claims_hint_care_for_child = R.string.claims_hint_care_for_child;
    public static final int claims_hint_child_still_in_care = R.string.claims_hint_child_still_in_care;
    public static final int claims_hint_eligibility_result = R.string.claims_hint_eligibility_result;
    public static final int claims_hint_member_of_couple = R.string.claims_hint_member_of_couple;
    public static final int claims_hint_own_home = R.string.claims_hint_own_home;
    public static final int claims_hint_paying_fees = R.string.claims_hint_paying_fees;
    public static final int claims_hint_paying_for_accommodation = R.string.claims_hint_paying_for_accommodation;
    public static final int claims_hint_sharing_with_non_family = R.string.claims_hint_sharing_with_non_family;
    public static final int claims_hint_tax_deducted = R.string.claims_hint_tax_deducted;
    public static final int claims_hint_tax_method = R.string.claims_hint_tax_method;
    public static final int claims_hint_type_of_account = R.string.claims_hint_type_of_account;
    public static final int claims_in_aus_label = R.string.claims_in_aus_label;
    public static final int claims_income_label = R.string.claims_income_label;
    public static final int claims_next_button_label = R.string.claims_next_button_label;
    public static final int claims_paid_leave_label = R.string.claims_paid_leave_label;
    public static final int claims_paid_leave_sub_text = R.string.claims_paid_leave_sub_text;
    public static final int claims_partner_earn_label = R.string.claims_partner_earn_label;
    public static final int claims_partner_label = R.string.claims_partner_label;
    public static final int claims_partner_sub_text = R.string.claims_partner_sub_text;
    public static final int claims_partner_tfn_no_permission_sub_text = R.string.claims_partner_tfn_no_permission_sub_text;
    public static final int claims_question_any_income = R.string.claims_question_any_income;
    public static final int claims_question_based_outside_australia_bon = R.string.claims_question_based_outside_australia_bon;
    public static final int claims_question_based_outside_australia_deb = R.string.claims_question_based_outside_australia_deb;
    public static final int claims_question_based_outside_australia_lon = R.string.claims_question_based_outside_australia_lon;
    public static final int claims_question_based_outside_australia_other = R.string.claims_question_based_outside_australia_other;
    public static final int claims_question_based_outside_australia_sav = R.string.claims_question_based_outside_australia_sav;
    public static final int claims_question_care_for_child = R.string.claims_question_care_for_child;
    public static final int claims_question_child_gender = R.string.claims_question_child_gender;
    public static final int claims_question_child_still_in_care = R.string.claims_question_child_still_in_care;
    public static final int claims_question_confirm_account = R.string.claims_question_confirm_account;
    public static final int claims_question_current_relationship_status = R.string.claims_question_current_relationship_status;
    public static final int claims_question_customer_same_wages = R.string.claims_question_customer_same_wages;
    public static final int claims_question_customer_type_of_work = R.string.claims_question_customer_type_of_work;
    public static final int claims_question_eligibility_sharer = R.string.claims_question_eligibility_sharer;
    public static final int claims_question_eligibility_sharer_partner_half = R.string.claims_question_eligibility_sharer_partner_half;
    public static final int claims_question_living_away_period = R.string.claims_question_living_away_period;
    public static final int claims_question_living_away_reason = R.string.claims_question_living_away_reason;
    public static final int claims_question_member_of_couple = R.string.claims_question_member_of_couple;
    public static final int claims_question_own_home = R.string.claims_question_own_home;
    public static final int claims_question_partner_any_income = R.string.claims_question_partner_any_income;
    public static final int claims_question_partner_same_wages = R.string.claims_question_partner_same_wages;
    public static final int claims_question_partner_sex = R.string.claims_question_partner_sex;
    public static final int claims_question_partner_tfn_no_permission = R.string.claims_question_partner_tfn_no_permission;
    public static final int claims_question_partner_tfn_on_record = R.string.claims_question_partner_tfn_on_record;
    public static final int claims_question_partner_type_of_work = R.string.claims_question_partner_type_of_work;
    public static final int claims_question_pay_for_accommodation = R.string.claims_question_pay_for_accommodation;
    public static final int claims_question_paying_fees = R.string.claims_question_paying_fees;
    public static final int claims_question_person_in_care = R.string.claims_question_person_in_care;
    public static final int claims_question_sharers_gender = R.string.claims_question_sharers_gender;
    public static final int claims_question_sharing_with_non_family = R.string.claims_question_sharing_with_non_family;
    public static final int claims_question_situation = R.string.claims_question_situation;
    public static final int claims_question_tax_deducted = R.string.claims_question_tax_deducted;
    public static final int claims_question_tax_method = R.string.claims_question_tax_method;
    public static final int claims_question_tfn_no_permission = R.string.claims_question_tfn_no_permission;
    public static final int claims_question_tfn_on_record = R.string.claims_question_tfn_on_record;
    public static final int claims_question_type_of_account = R.string.claims_question_type_of_account;
    public static final int claims_question_type_of_visa = R.string.claims_question_type_of_visa;
    public static final int claims_sole_trader_you_label = R.string.claims_sole_trader_you_label;
    public static final int claims_sole_trader_you_partner_label = R.string.claims_sole_trader_you_partner_label;
    public static final int claims_tfn_no_permission_sub_text = R.string.claims_tfn_no_permission_sub_text;
    public static final int claims_title_start_claim = R.string.claims_title_start_claim;
    public static final int claims_type_of_fees_label = R.string.claims_type_of_fees_label;
    public static final int claims_you = R.string.claims_you;
    public static final int claims_you_and_or_partner_name = R.string.claims_you_and_or_partner_name;
    public static final int claims_you_and_partner_name = R.string.claims_you_and_partner_name;
    public static final int claims_you_or_your_partner = R.string.claims_you_or_your_partner;
    public static final int claims_your_partner = R.string.claims_your_partner;

    private StringIds() {
    }
}
