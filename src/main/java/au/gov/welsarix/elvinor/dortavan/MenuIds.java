package au.gov.welsarix.elvinor.dortavan;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Menus of the payment destination flow.
 */
public final class MenuIds {
    public static final int dortavan_menu = R.menu.dortavan_menu;

    private MenuIds() {
    }
}
