package shared.mobile.core.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the add-child start claim screen. */
public final class StringIds {
    public static final int claim_paragraph_1_singular = R.string.claim_paragraph_1_singular;
    public static final int claim_paragraph_1_multiple = R.string.claim_paragraph_1_multiple;
    public static final int start_claim_message_box = R.string.start_claim_message_box;
    public static final int claim_see_eligibility_rules = R.string.claim_see_eligibility_rules;
    public static final int child_eligibility_rules = R.string.child_eligibility_rules;
    public static final int child_eligibility_rules_title = R.string.child_eligibility_rules_title;
    public static final int close = R.string.close;
    private StringIds() {
    }
}
