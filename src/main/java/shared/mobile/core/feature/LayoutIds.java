package shared.mobile.core.feature;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the continue screen and the dashboard (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragmentContinue = R.layout.aac_fragment_text_next;
    public static final int fragmentDashboard = R.layout.aac_fragment_dashboard;
    private LayoutIds() {
    }
}
