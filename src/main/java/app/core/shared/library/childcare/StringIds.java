package app.core.shared.library.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the child care add-child screens.
 */
public final class StringIds {
    public static final int financial_hardship_paragraph_1_partnered = R.string.financial_hardship_paragraph_1_partnered;
    public static final int financial_hardship_paragraph_1_single = R.string.financial_hardship_paragraph_1_single;
    public static final int financial_hardship_message_text = R.string.financial_hardship_message_text;

    private StringIds() {
    }
}
