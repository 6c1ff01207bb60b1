package shared.app.lib.subsidy.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the child care add-child screens.
 */
public final class ViewIds {
    public static final int btn_next = R.id.btn_next;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;

    private ViewIds() {
    }
}
