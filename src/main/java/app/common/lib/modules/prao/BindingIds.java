package app.common.lib.modules.prao;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids read by the prao question widgets.
 */
public final class BindingIds {
    public static final int view_spinner_question = R.layout.prao_view_spinner_question;
    public static final int item_spinner = R.layout.prao_item_spinner;
    public static final int item_spinner_dropdown = R.layout.prao_item_spinner_dropdown;

    private BindingIds() {
    }
}
