package lib.app.core.features.nltr;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavItemIds {
    public static final int BACK = R.string.nltr_nav_back;
    public static final int HELP = R.string.nltr_nav_help;
    public static final int HOME = R.string.nltr_nav_home;
    public static final int LOGOUT = R.string.nltr_nav_logout;
    public static final int NEXT = R.string.nltr_nav_next;
    public static final int CONFIRM_MESSAGE = R.string.nltr_confirm_message;
    public static final int CONFIRM_BUTTON = R.string.nltr_confirm_button;
    public static final int CANCEL_BUTTON = R.string.nltr_cancel_button;
}
