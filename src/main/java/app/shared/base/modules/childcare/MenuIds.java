package app.shared.base.modules.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Menu ids of the child care add-child screens.
 */
public final class MenuIds {
    public static final int addChild = R.menu.sellanor_add_child_menu;

    private MenuIds() {
    }
}
