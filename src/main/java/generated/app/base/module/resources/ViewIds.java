package generated.app.base.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the income calculator's help screen. */
public final class ViewIds {
    public static final int helpWebView = R.id.inc_help_web_view;
    public static final int closeButton = R.id.inc_help_close_button;

    private ViewIds() {
    }
}
