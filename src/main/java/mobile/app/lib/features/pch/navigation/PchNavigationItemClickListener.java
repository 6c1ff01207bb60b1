package mobile.app.lib.features.pch.navigation;

import android.content.Context;
import android.view.View;

import app.mobile.core.common.ui.navigation.model.NavigationItem;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.pch.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.HomeEvent;
import au.gov.welsarix.elvinor.pch.events.PchBackSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchHelpSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchLogoutEvent;

/**
 * Turns a tap on a payment choices navigation button, matched by its icon string, into the flow's
 * event for it. Back and cancel both go back.
 */
public class PchNavigationItemClickListener implements NavigationPager.OnNavigationItemClickListener {

    private final Context context;

    public PchNavigationItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v, NavigationItem item) {
        final String icon = item.getIcon();
        if (context.getString(R.string.backIcon).equals(icon) || context.getString(R.string.nav_cancel_icon).equals(icon)) {
            PchBackSelectedEvent.send();
        } else if (context.getString(R.string.nav_done_icon).equals(icon)) {
            DoneSelectedEvent.send();
        } else if (context.getString(R.string.helpOutlinedIcon).equals(icon)) {
            PchHelpSelectedEvent.send();
        } else if (context.getString(R.string.homeIcon).equals(icon)) {
            HomeEvent.send();
        } else if (context.getString(R.string.logoutIcon).equals(icon)) {
            PchLogoutEvent.send();
        } else {
            Logger.tag("PchNavigation").warn("Unknown navigation item clicked: " + icon);
        }
    }
}
