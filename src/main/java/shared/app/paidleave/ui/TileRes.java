package shared.app.paidleave.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the Paid Parental Leave tiles' lines. */
public final class TileRes {
    public static final int title = R.style.bt_sub_heading;
    public static final int description = R.style.bt_body;
    public static final int StandardLabel = R.style.bt_body;

    private TileRes() {
    }
}
