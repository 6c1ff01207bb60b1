/*
 * Shows the add-previous-study step, giving an AddPreviousStudyFragment a position taken from the
 * launch intent. newIntent stores the position as the "position" int extra, and onCreate reads it
 * back on first creation. An ActivityLifecycleHelper built in onCreate receives creation, pause,
 * resume and navigation events, so it must exist before those callbacks run.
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
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddPreviousStudyFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class AddPreviousStudyActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * The position is carried as an int extra, so any value, including a negative one, reaches the
     * fragment unchanged.
     */
    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, AddPreviousStudyActivity.class);
        intent.putExtra("position", position);
        return intent;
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
        // The fragment is added only when there is no saved state, because on recreation it is
        // restored under "AddPreviousStudyFragmentTag" and a second add would duplicate it.
        if (savedInstanceState == null) {
            // An intent without "position" gives the fragment -1.
            Fragment addPreviousStudyFragment = AddPreviousStudyFragment.newInstance(getIntent().getIntExtra("position", -1));
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, addPreviousStudyFragment, "AddPreviousStudyFragmentTag");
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
