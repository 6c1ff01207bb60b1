/*
 * Shows the courses step of the update-studies flow through a CoursesFragment, and lets that
 * fragment intercept the back button. newIntent stores three strings as extras, and onCreate
 * passes them to the fragment under the same keys. The fragment is kept in a field, and after
 * recreation getCoursesFragment finds it again through the fragment container. The
 * ActivityLifecycleHelper uses StudyScreens.courses and receives creation, pause, resume and
 * navigation events.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import app.core.lib.feature.studies.update.fragments.CoursesFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class UpdateStudyCoursesActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * Set in onCreate on first creation. It stays null after a recreation until getCoursesFragment
     * looks the fragment up.
     */
    public CoursesFragment coursesFragment;

    /**
     * The parameters are stored as written: createRequestNo under "CRN", reviewGuid under "review"
     * and customerID under "reviewGuid". onCreate reads the same keys in the same order, so each
     * value reaches the fragment position matching its parameter here.
     */
    public static Intent newIntent(Context context, String createRequestNo, String reviewGuid, String customerID)
    {
        final Intent intent = new Intent(context, UpdateStudyCoursesActivity.class);
        intent.putExtra("CRN", createRequestNo);
        intent.putExtra("review", reviewGuid);
        intent.putExtra("reviewGuid", customerID);
        return intent;
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        // Only the helper handles the item, because BaseActivity's own handler is not called here.
        lifecycleHelper.onNavigationItemSelected(item);
    }

    /**
     * The cached field is used when set. Otherwise the fragment in the container is looked up and
     * cached. The cast expects whatever occupies the container to be a CoursesFragment, and the
     * method returns null if nothing is there.
     */
    public CoursesFragment getCoursesFragment() {
        if (coursesFragment == null) {
            coursesFragment = (CoursesFragment) getSupportFragmentManager().findFragmentById(YesNoViewIds.fragmentContainer);
        }
        return coursesFragment;
    }

    @Override
    public void onBackPressed() {
        // Ask Courses Fragment if it can go back
        CoursesFragment coursesFragment = getCoursesFragment();
        // If the fragment reports that it handled back, for example by stepping within its own
        // content, the press is consumed. If no fragment exists, or it declines, the default
        // behaviour runs.
        if ( coursesFragment != null && coursesFragment.handleBackPressed() ) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.courses);

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is created and added only on first creation. On recreation the fragment
        // manager restores it, and the field is filled later by getCoursesFragment.
        if (savedInstanceState == null) {
            Intent receivedIntent = getIntent();
            coursesFragment =
                    CoursesFragment.newInstance(
                            receivedIntent.getStringExtra("CRN"),
                            receivedIntent.getStringExtra("review"),
                            receivedIntent.getStringExtra("reviewGuid"));

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, coursesFragment, "CoursesFragment");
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
