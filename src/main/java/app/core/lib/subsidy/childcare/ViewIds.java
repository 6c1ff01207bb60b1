package app.core.lib.subsidy.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the add-child start claim screen. */
public final class ViewIds {
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_eligibility_rules = R.id.tv_eligibility_rules;
    private ViewIds() {
    }
}
