/*
 * Shows the add-course-information step by placing an AddCourseInformationFragment, built with no
 * arguments, in the shared fragment container. The intent from newIntent carries no extras.
 * onCreate creates the ActivityLifecycleHelper before adding the fragment, and it is then told
 * about creation, pause, resume and navigation events. Every callback that uses the helper expects
 * onCreate to have assigned it first.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseInformationFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class AddCourseInformationActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddCourseInformationActivity.class);
    }

    /**
     * The base class handles the item first, then the lifecycle helper.
     */
    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        super.onNavigationItemSelected(item);
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.standard);

        // The fragment is added only when there is no saved state, because on recreation the
        // fragment manager restores the existing fragment and a second add would duplicate it.
        if (savedInstanceState == null) {
            final Fragment addCourseInformationFragment = AddCourseInformationFragment.newInstance();
            final String addCourseInformationFragmentTag = "AddCourseInformationFragmentTag";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, addCourseInformationFragment, addCourseInformationFragmentTag);
            transaction.commit();
        }

        // The helper is told creation finished only after the fragment transaction is queued.
        lifecycleHelper.onCreated();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }
}
