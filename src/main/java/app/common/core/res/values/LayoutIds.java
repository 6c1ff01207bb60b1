package app.common.core.res.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout of the income report's pay details screen. */
public final class LayoutIds {
    public static final int cam_pay_details = R.layout.rei_fragment_pay_details;

    private LayoutIds() {
    }
}
