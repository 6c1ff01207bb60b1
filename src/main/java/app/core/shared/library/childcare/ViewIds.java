package app.core.shared.library.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the child care add-child screens.
 */
public final class ViewIds {
    public static final int btn_next = R.id.btn_next;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int tv_message = R.id.tv_message;
    public static final int btn_return_to_dashboard = R.id.btn_return_to_dashboard;

    private ViewIds() {
    }
}
