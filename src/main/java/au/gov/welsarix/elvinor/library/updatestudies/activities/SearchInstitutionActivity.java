/*
 * Shows the institution search, passing a state code to a SearchInstitutionFragment. newIntent
 * stores the code under the lowercase "state" extra, and onCreate reads it back under that same
 * key on first creation. An ActivityLifecycleHelper built in onCreate receives creation, pause,
 * resume and navigation events.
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
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.SearchInstitutionFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class SearchInstitutionActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * The key must match the one read in onCreate. A different spelling would reach the fragment
     * as null.
     */
    public static Intent newIntent(Context context, String stateCode) {
        final Intent intent = new Intent(context, SearchInstitutionActivity.class);
        intent.putExtra("state", stateCode);
        return intent;
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        // Only the helper handles the item, because BaseActivity's own handler is not called here.
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.standard);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, with its argument, under the "SearchInstitution" tag.
        if (savedInstanceState == null) {
            String stateCode = getIntent().getStringExtra("state");
            Fragment searchInstitutionFragment = SearchInstitutionFragment.newInstance(stateCode);
            final String searchInstitution = "SearchInstitution";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, searchInstitutionFragment, searchInstitution);
            transaction.commit();
        }

        // Runs on every onCreate, after any transaction has been queued.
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
