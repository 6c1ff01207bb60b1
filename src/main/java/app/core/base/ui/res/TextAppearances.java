package app.core.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (style) read by the advances, income management and income estimate features.
 */
public final class TextAppearances {
    public static final int repaymentDateLabel = R.style.adv_repayment_date_label;
    public static final int repaymentDateValue = R.style.adv_repayment_date_value;
    private TextAppearances() {
    }
}
