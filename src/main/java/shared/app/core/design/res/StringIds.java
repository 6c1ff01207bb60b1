package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's back pay question. */
public final class StringIds {
    public static final int back_pay_question_header = R.string.rei_back_pay_question_header;
    public static final int back_pay_question_label = R.string.rei_back_pay_question_label;

    private StringIds() {
    }
}
