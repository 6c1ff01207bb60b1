package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Menus of the income report's screens. */
public final class MenuIds {
    public static final int menu_onboarding = R.menu.menu_onboarding;

    private MenuIds() {
    }
}
