/*
 * Shows the add-course screen of the update-studies flow by placing an AddCourseFragment in the
 * shared fragment container, telling it whether to edit the current course. Callers build the
 * launch intent with newIntent or newEditIntent, which store the flag as the "EDIT_CURRENT" extra
 * that onCreate reads back. onCreate builds an ActivityLifecycleHelper, and navigation, pause and
 * resume events are passed to it. So onCreate must run before any of those callbacks touch the
 * helper.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class AddCourseActivity extends BaseActivity {
    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * Add mode only: this gives the same intent as newEditIntent with the flag false.
     */
    public static Intent newIntent(Context context) {
        return newEditIntent(context, false);
    }

    public static Intent newEditIntent(Context context, boolean editCurrent) {
        Intent intent = new Intent(context, AddCourseActivity.class);
        intent.putExtra("EDIT_CURRENT", editCurrent);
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

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.standard);

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the fragment under its tag, and adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            boolean editCurrent = getIntent().getBooleanExtra("EDIT_CURRENT", false);
            // The fragment gets the extra, falling back to the value read just above, so an intent
            // without the extra yields false.
            Fragment addCourseFragment = AddCourseFragment.newInstance(getIntent().getBooleanExtra("EDIT_CURRENT", editCurrent));
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, addCourseFragment, "AddCourseFragmentTag");
            transaction.commit();
        }

        // Runs after the transaction is queued, whether or not a fragment was added.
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
