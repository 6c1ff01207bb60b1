package app.core.shared.library.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int fragment_financial_hardship = R.layout.ccs_add_child_fragment_financial_hardship;
    public static final int fragment_financial_hardship_message = R.layout.ccs_add_child_fragment_financial_hardship_message;

    private LayoutIds() {
    }
}
