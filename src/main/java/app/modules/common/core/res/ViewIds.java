package app.modules.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the employment-status (res) screens.
 */
public final class ViewIds {
    public static final int title = R.id.title;
    public static final int content_frame = R.id.content_frame;
    public static final int top_navigation = R.id.top_navigation;
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int progress = R.id.progress;
    public static final int sliding_layout = R.id.sliding_layout;
    public static final int res_content_text = R.id.res_content_text;
    public static final int res_content_error = R.id.res_content_error;
    public static final int res_content_periods = R.id.res_content_periods;
    public static final int res_content_abn = R.id.res_content_abn;
    public static final int res_content_start_date = R.id.res_content_start_date;
    public static final int res_declaration_accept = R.id.res_declaration_accept;
    public static final int res_declaration_decline = R.id.res_declaration_decline;

    private ViewIds() {
    }
}
