package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Tint colours of the claim tiles' icons. */
public final class TintIds {
    public static final int SECONDARY = R.color.bt_dark_grey;

    private TintIds() {
    }
}
