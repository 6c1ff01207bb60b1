package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int startDateQuestion = R.string.adv_start_date_question;
    public static final int firstInstalmentAmountLabel = R.string.adv_first_instalment_amount_label;
    public static final int secondInstalmentDateQuestion = R.string.adv_second_instalment_date_question;

    private StringKeys() {
    }
}
