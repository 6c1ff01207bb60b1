package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's drawable resources under the names its screens use. */
public final class DrawableIds {
    public static final int bt_margin_small = R.drawable.bt_margin_small;

    private DrawableIds() {
    }
}
