package app.mobile.core.ui.aci;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringRes {
    public static final int back = R.string.backIcon;
    public static final int done = R.string.aci_tick_icon;
    public static final int add = R.string.aci_add_icon;
    public static final int cross = R.string.aci_cross_icon;
    public static final int help = R.string.aci_help_icon;
    public static final int home = R.string.homeIcon;
    public static final int logout = R.string.logoutIcon;
}
