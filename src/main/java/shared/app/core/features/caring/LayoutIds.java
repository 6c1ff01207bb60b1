package shared.app.core.features.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the update caring details flow.
 */
public final class LayoutIds {
    public static final int activityUpdateCaringDetail = R.layout.activity_update_caring_detail;

    private LayoutIds() {
    }
}
