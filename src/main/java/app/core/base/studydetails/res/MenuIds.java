package app.core.base.studydetails.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Menus of the study details flow.
 */
public final class MenuIds {
    public static final int sd_menu = R.menu.sd_menu;

    private MenuIds() {
    }
}
