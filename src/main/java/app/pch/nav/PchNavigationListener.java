/*
 * Turns taps on navigation pager items into app events by matching the item's icon string against
 * icon strings read from resources. The constructor resolves all six icon strings once from the
 * activity. onClick then compares them in a fixed order, so if two resources hold the same string
 * the earlier branch wins. Back and cross both send the back event, tick sends the done event, and
 * any other icon is only logged.
 */
package app.pch.nav;

import android.view.View;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.pch.activities.PchActivity;
import au.gov.welsarix.elvinor.pch.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.HomeEvent;
import au.gov.welsarix.elvinor.pch.events.PchBackSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchHelpSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchLogoutEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PchNavigationListener implements NavigationPager.OnNavigationItemClickListener {

  public final String helpIcon;
  public final String logoutIcon;
  public final String homeIcon;
  public final String backIcon;
  public final String crossIcon;
  public final String tickIcon;

  /**
   * Strings are read once here, so the activity's resources must be usable at construction time.
   */
  public PchNavigationListener(PchActivity activity) {
    logoutIcon = activity.getString(R.string.logoutIcon);
    helpIcon = activity.getString(R.string.helpOutlinedIcon);
    homeIcon = activity.getString(R.string.homeIcon);
    backIcon = activity.getString(R.string.backIcon);
    crossIcon = activity.getString(R.string.pch_cross_icon);
    tickIcon = activity.getString(R.string.pch_tick_icon);
  }

  @Override
  public void onClick(View view, NavigationItem item) {
    final String identifier = item.getIcon();

    DhsLogger.tag("PayChoicesNavListener").debug(identifier + " navigation item clicked.");

    // equals is called on the resource string, so a null item icon matches nothing and falls
    // through to the unknown-item log instead of throwing.
    if (logoutIcon.equals(identifier)) {
      PchLogoutEvent.send();
    } else if (helpIcon.equals(identifier)) {
      PchHelpSelectedEvent.send();
    } else if (homeIcon.equals(identifier)) {
      HomeEvent.send();
    } else if (backIcon.equals(identifier) || crossIcon.equals(item.getIcon())) {
      DhsLogger.tag("PayChoicesNavListener").debug(identifier + "back button");
      PchBackSelectedEvent.send();
    } else if (tickIcon.equals(item.getIcon())) {
      DoneSelectedEvent.send();
    } else {
      DhsLogger.tag("PayChoicesNavListener")
          .debug("Unknown navigation menu item clicked: '" + identifier + "'");
    }
  }
}
