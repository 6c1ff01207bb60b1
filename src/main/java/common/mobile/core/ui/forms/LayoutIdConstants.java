package common.mobile.core.ui.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the income management expenses history; each equals the R field it names. */
public final class LayoutIdConstants {
    public static final int expensesHistoryColor = R.color.inm_expenses_history;

    private LayoutIdConstants() {
    }
}
