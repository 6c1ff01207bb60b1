package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dialog icons. */
public final class IconIds {
    public static final int defaultIcon = R.drawable.dialog_icon_default;
    public static final int infoIcon = R.drawable.dialog_icon_info;
    public static final int confirmIcon = R.drawable.dialog_icon_confirm;
    public static final int alertIcon = R.drawable.dialog_icon_alert;
    public static final int titledIcon = R.drawable.dialog_icon_titled;

    private IconIds() {
    }
}
