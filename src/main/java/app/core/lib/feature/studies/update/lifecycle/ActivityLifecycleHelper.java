package app.core.lib.feature.studies.update.lifecycle;

import app.core.lib.feature.common.activity.BaseActivity;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.BaseFragment2;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * What every update studies screen does in its activity's lifecycle: lays out the fragment
 * container and navigation bar, and takes the bar's home and logout buttons.
 */
public class ActivityLifecycleHelper {

    private static final String TAG = "UpdateStudies";

    private final BaseActivity activity;
    private final StudyScreens screen;

    public ActivityLifecycleHelper(BaseActivity activity, StudyScreens screen) {
        this.activity = activity;
        this.screen = screen;
    }

    /** A screen that names no screen of its own. */
    public ActivityLifecycleHelper(BaseActivity activity, int screen) {
        this(activity, StudyScreens.standard);
    }

    public void onCreated() {
        activity.setContentView(R.layout.us_activity);
        NavigationPager navigationPager = activity.findViewById(YesNoViewIds.navigationPager);
        navigationPager.setNavigationXml(R.xml.us_navigation);
        navigationPager.setOnNavigationItemClickListener((v, item) -> activity.onNavigationItemSelected(item));
    }

    /**
     * Home leaves the flow; logout leaves it with the log-out result (7); the other items go to the
     * screen shown.
     */
    public void onNavigationItemSelected(NavigationItem item) {
        String icon = item.getIcon();
        if (activity.getString(R.string.homeIcon).equals(icon)) {
            activity.finish();
        } else if (activity.getString(R.string.logoutIcon).equals(icon)) {
            new FinishEvent(true, 7, null).postSticky();
        } else if (activity.getSupportFragmentManager().findFragmentById(YesNoViewIds.fragmentContainer) instanceof BaseFragment2) {
            ((BaseFragment2) activity.getSupportFragmentManager().findFragmentById(YesNoViewIds.fragmentContainer)).onItemSelected(item);
        }
    }

    public void onResume() {
        Logger.tag(TAG).debug("screen shown: " + screen.name());
    }

    public void onPause() {
        Logger.tag(TAG).debug("screen hidden: " + screen.name());
    }
}
