/*
 * Shows the previous-study step by placing a PreviousStudyFragment, built with no arguments, in
 * the shared fragment container. The intent from newIntent carries no extras. onCreate creates the
 * ActivityLifecycleHelper first and calls onCreated on it last, and pause, resume and navigation
 * are then forwarded to it. A callback reaching the helper before onCreate would find the field
 * null.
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
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.PreviousStudyFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class PreviousStudyActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, PreviousStudyActivity.class);
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        // The base class handles the item first, then the helper.
        super.onNavigationItemSelected(item);
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.standard);

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when there is no saved state. On recreation the fragment
        // manager brings back the existing fragment under "PreviousStudyFragment", and a second
        // add would duplicate it.
        if (savedInstanceState == null) {
            Fragment previousStudyFragment = PreviousStudyFragment.newInstance();
            final String PreviousStudyTAG = "PreviousStudyFragment";
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, previousStudyFragment, PreviousStudyTAG);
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
