package shared.mobile.core.feature;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details dashboard. */
public final class IdResources {
    public static final int recyclerView = R.id.aac_dashboard_recycler_view;
    private IdResources() {
    }
}
