package app.common.core.res.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the income report's pay details screen. */
public final class ViewIds {
    public static final int cam_amount_paid = R.id.cam_amount_paid;

    private ViewIds() {
    }
}
