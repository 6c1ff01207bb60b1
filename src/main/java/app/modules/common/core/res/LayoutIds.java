package app.modules.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the employment-status (res) screens.
 */
public final class LayoutIds {
    public static final int activity_emp_status = R.layout.activity_emp_status;
    public static final int res_content = R.layout.res_content;
    public static final int res_declaration = R.layout.res_declaration;
    public static final int res_period_summary = R.layout.res_period_summary;

    private LayoutIds() {
    }
}
