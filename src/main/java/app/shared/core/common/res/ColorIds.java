package app.shared.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colour ids of the income report's receipt. */
public final class ColorIds {
    public static final int statusDefault = R.color.bt_info_color;
    public static final int responseMessage = R.color.bt_elvinor_blue;

    private ColorIds() {
    }
}
