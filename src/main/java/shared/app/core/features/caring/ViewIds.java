package shared.app.core.features.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views, destinations and menu items of the update caring details activity.
 */
public final class ViewIds {
    public static final int toolbar = R.id.ucd_toolbar;
    public static final int navHostFragment = R.id.ucd_nav_host_fragment;
    public static final int rootDestination = R.id.ucd_root_destination;
    public static final int helpDestination = R.id.ucd_help_destination;
    public static final int showHelpAction = R.id.ucd_show_help_action;
    public static final int helpMenuItem = R.id.ucd_help_menu_item;

    private ViewIds() {
    }
}
