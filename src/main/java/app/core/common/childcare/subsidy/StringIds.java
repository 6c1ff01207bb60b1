package app.core.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the add-child provider dashboard. */
public final class StringIds {
    public static final int provider_dashboard_header_paragraph_1 = R.string.provider_dashboard_header_paragraph_1;
    public static final int provider_dashboard_status_ok = R.string.provider_dashboard_status_ok;
    public static final int provider_dashboard_review_required = R.string.provider_dashboard_review_required;
    private StringIds() {
    }
}
