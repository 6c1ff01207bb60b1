package app.core.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int finalRepaymentDatePrefix = R.string.adv_final_repayment_date_prefix;
    public static final int affordabilityHint = R.string.adv_affordability_hint;
    public static final int affordabilityQuestion = R.string.adv_affordability_question;

    private StringKeys() {
    }
}
