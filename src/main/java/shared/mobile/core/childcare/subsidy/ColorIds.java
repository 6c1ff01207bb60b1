package shared.mobile.core.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the add-child start claim screen. */
public final class ColorIds {
    public static final int message_box = R.color.bt_info_color;
    private ColorIds() {
    }
}
