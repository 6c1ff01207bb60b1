package app.pch.nav;

import android.view.View;

import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.expressplus.services.pch.activities.PchActivity;
import au.gov.welsarix.elvinor.expressplus.services.pch.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.expressplus.services.pch.events.HomeEvent;
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchBackSelectedEvent;
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchHelpSelectedEvent;
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchLogoutEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PchNavigationListener implements NavigationPager.OnNavigationItemClickListener {

  public final String helpIcon;
  public final String logoutIcon;
  public final String homeIcon;
  public final String backIcon;
  public final String crossIcon;
  public final String tickIcon;

  /**
   * Click identifiers are matched against these icon strings read from resources.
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
  public void onClick(View view, Item item) {
    final String identifier = item.getIdentifier();

    AppLogger.tag("PayChoicesNavListener").debug(identifier + " navigation item clicked.");

    // The constants sit on the left of equals, so a null identifier reaches the unknown-item log
    // instead of throwing. The first matching branch wins, so if two icon strings were equal, the
    // earlier event would be sent.
    if (logoutIcon.equals(identifier)) {
      PchLogoutEvent.send();
    } else if (helpIcon.equals(identifier)) {
      PchHelpSelectedEvent.send();
    } else if (homeIcon.equals(identifier)) {
      HomeEvent.send();
    } else if (backIcon.equals(identifier) || crossIcon.equals(item.getIdentifier())) {
      AppLogger.tag("PayChoicesNavListener").debug(identifier + "back button");
      PchBackSelectedEvent.send();
    } else if (tickIcon.equals(item.getIdentifier())) {
      DoneSelectedEvent.send();
    } else {
      // Unmatched items are only logged; no event is sent.
      AppLogger.tag("PayChoicesNavListener")
          .debug("Unknown navigation menu item clicked: '" + identifier + "'");
    }
  }
}
