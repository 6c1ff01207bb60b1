package app.core.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts and status icons of the add-child provider dashboard. */
public final class LayoutIds {
    public static final int fragment_provider_dashboard = R.layout.ccs_add_child_fragment_provider_dashboard;
    public static final int item_provider_dashboard_header = R.layout.ccs_add_child_view_provider_dashboard_header;
    public static final int item_provider_dashboard_tile = R.layout.ccs_add_child_view_provider_dashboard_data;
    public static final int item_provider_dashboard_footer = R.layout.ccs_add_child_view_provider_dashboard_footer;
    public static final int ic_status_ok = R.drawable.ccs_ic_status_ok;
    public static final int ic_review_required = R.drawable.ccs_ic_review_required;
    private LayoutIds() {
    }
}
