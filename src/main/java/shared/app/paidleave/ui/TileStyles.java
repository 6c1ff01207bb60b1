package shared.app.paidleave.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Stripe colours of the Paid Parental Leave dashboard's card lines. */
public final class TileStyles {
    public static final int primary = R.color.ccm_info;
    public static final int secondary = R.color.ccm_neutral;

    private TileStyles() {
    }
}
