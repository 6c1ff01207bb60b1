/*
 * Shows the home-address step by placing a HomeAddressFragment, built with no arguments, in the
 * shared fragment container. The intent from newIntent carries no extras. onCreate builds an
 * ActivityLifecycleHelper and then tells it about creation, and the navigation, pause and resume
 * callbacks forward to it. Those callbacks depend on onCreate having run first.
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
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.HomeAddressFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class HomeAddressActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeAddressActivity.class);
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
        // The fragment is added only without saved state, because on recreation it is already
        // restored under "HomeAddressFragmentTag" and adding it again would duplicate it.
        if (savedInstanceState == null) {
            Fragment homeAddressFragment = HomeAddressFragment.newInstance();
            final String tag = "HomeAddressFragmentTag";
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, homeAddressFragment, tag);
            transaction.commit();
        }
        // Runs whether or not a fragment was added, so the helper sees creation on every onCreate.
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
