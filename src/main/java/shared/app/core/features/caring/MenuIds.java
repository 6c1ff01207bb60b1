package shared.app.core.features.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Menus of the update caring details flow.
 */
public final class MenuIds {
    public static final int optionsMenu = R.menu.ucd_options_menu;

    private MenuIds() {
    }
}
