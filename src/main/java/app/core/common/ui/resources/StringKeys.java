package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int startDateQuestion = R.string.adv_start_date_question;
    private StringKeys() {
    }
}
