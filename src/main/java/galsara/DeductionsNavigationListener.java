/*
 * Routes clicks on the deductions navigation bar by matching the clicked item's icon text against
 * icon strings read from resources once at construction. A match triggers a logout event, a help
 * state change, a home event, a back request on the user context, a message to the script side, or
 * a done or filter event. The add icon's action depends on the activity's current state, and in
 * states other than the two summaries and the top five list it does nothing. Branches are tested
 * in a fixed order, and an icon matching none is logged as an error.
 */
package galsara;

import android.view.View;

import au.gov.welsarix.elvinor.common.events.LogoutEvent;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.ddn.events.FilterEvent;
import au.gov.welsarix.elvinor.ddn.events.HomeEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

/*
 * Handles navigation item clicks in the deductions screens.
 */
public class DeductionsNavigationListener implements NavigationPager.OnNavigationItemClickListener {

    public final DdnUserContext userContext;
    public final DeductionsMainActivity activity;
    /**
     * Icon strings are compared with NavigationItem.getIcon(); if two resources held the same
     * text, the branch tested first in onClick wins.
     */
    public final String logoutIcon;
    public final String helpIcon;
    public final String homeIcon;
    public final String backIcon;
    public final String timeIcon;
    public final String addIcon;
    public final String crossIcon;
    public final String tickIcon;
    public final String filterIcon;

    /**
     * The activity must already provide its user context and string resources here, because every
     * field is set once and never refreshed.
     */
    public DeductionsNavigationListener(final DeductionsMainActivity activity) {
        this.activity = activity;
        userContext = activity.getUserContext();
        logoutIcon = activity.getString(R.string.logoutIcon);
        helpIcon = activity.getString(R.string.helpOutlinedIcon);
        homeIcon = activity.getString(R.string.homeIcon);
        backIcon = activity.getString(R.string.backIcon);
        timeIcon = activity.getString(R.string.ddn_time_image);
        addIcon = activity.getString(R.string.addIcon);
        crossIcon = activity.getString(R.string.ddn_cross_icon);
        tickIcon = activity.getString(R.string.ddn_tick_icon);
        filterIcon = activity.getString(R.string.ddn_filter_icon);
    }

    @Override
    public void onClick(View view, NavigationItem item) {
        final String name = item.getIcon();
        DhsLogger.tag("DeductionsNavListener").debug(name + " navigation item clicked.");
        if(logoutIcon.equals(name)) {
            // Logout goes straight to the shared event bus, while the home, done and filter events
            // post themselves.
            EventBusManager.getInstance().getBus().post(LogoutEvent.userLogout());
        } else if (helpIcon.equals(name)) {
            DdnStateEvent.send(StateEnum.HELP, activity.getCurrentState());
        } else if (homeIcon.equals(name)) {
            new HomeEvent().post();
        } else if (backIcon.equals(name) || crossIcon.equals(item.getIcon())) {
            userContext.didSelectBack();
        } else if (timeIcon.equals(item.getIcon())) {
            SendUserActionToJavaScriptEvent.Companion.send("didSelectHistory");
        } else if (addIcon.equals(item.getIcon())) {
            // The add action depends on the current state.
            if (StateEnum.CENTREPAY_SUMMARY.equals(activity.getCurrentState()) ||
                    StateEnum.TAX_SUMMARY.equals(activity.getCurrentState())) {
                // Selecting new deduction from either Centrepay or Tax summary section
                SendUserActionToJavaScriptEvent.Companion.send("didSelectDeductionAdd");
            } else if (StateEnum.TOP_5.equals(activity.getCurrentState())) {
                // Starting an organisation search from the top 5 list.
                SendUserActionToJavaScriptEvent.Companion.send("didSelectOrganisationSearch");
            }
        } else if (tickIcon.equals(item.getIcon())) {
            new DoneSelectedEvent().post();
        } else if (filterIcon.equals(item.getIcon())) {
            new FilterEvent().post();
        } else {
            // Also reached when the icon text is null, since each equals call is made on a stored
            // string and returns false for null.
            DhsLogger.tag("DeductionsNavListener")
                    .error("Unknown navigation menu item clicked: '" + name + "'");
        }
    }
}
