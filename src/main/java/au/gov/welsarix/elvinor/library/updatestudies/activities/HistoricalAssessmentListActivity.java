/*
 * Shows a list of historical assessments in a HistoricalAssessmentListFragment. The list does not
 * travel in the intent: newIntent stores it as a session object on the application instance, and
 * the fragment is created with no arguments. So newIntent has to be called, and the session entry
 * set, before the activity starts. The lifecycle helper is built with 0 instead of a StudyScreens
 * value and receives creation, pause, resume and navigation events.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.HistoricalAssessmentsResponse;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.YesNoViewIds;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.HistoricalAssessmentListFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

import java.util.List;

public class HistoricalAssessmentListActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * Calling this replaces whatever session object was stored under the same key, even if the
     * returned intent is never started.
     */
    public static Intent newIntent(Context context, List<HistoricalAssessmentsResponse.Assessment> assessments)
    {
        final Intent intent = new Intent(context, HistoricalAssessmentListActivity.class);
        // The list is handed over through the application session instead of the intent
        DHSApplication.getInstance().putSessionObject("HistoricalAssessmentListFragmentTag", assessments);
        return intent;
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        super.onNavigationItemSelected(item);
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0 is passed where the other screens in this package pass a StudyScreens value.
        this.lifecycleHelper = new ActivityLifecycleHelper(this, 0);

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it under its tag.
        if (savedInstanceState == null) {
            final Fragment historicalAssessmentListFragment = HistoricalAssessmentListFragment.newInstance();
            final String TAG = "HistoricalAssessmentListFragmentTag";
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, historicalAssessmentListFragment, TAG);
            transaction.commit();
        }

        this.lifecycleHelper.onCreated();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleHelper.onResume();
    }
}
