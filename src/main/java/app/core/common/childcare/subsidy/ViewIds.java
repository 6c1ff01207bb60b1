package app.core.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the add-child provider dashboard. */
public final class ViewIds {
    public static final int provider_list = R.id.provider_list;
    private ViewIds() {
    }
}
