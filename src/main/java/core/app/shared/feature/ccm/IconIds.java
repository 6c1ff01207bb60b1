package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Icons of the claim tiles. */
public final class IconIds {
    public static final int DETAIL = R.drawable.dialog_icon_info;
    public static final int TITLE = 0;

    private IconIds() {
    }
}
