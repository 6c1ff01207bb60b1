/*
 * Shows the campus-selection step when adding a course, passing the list of allowed campus types
 * to an AddCourseSelectCampusesFragment. newIntent puts the list under the "campuses" extra, and
 * onCreate hands that list to the fragment on first creation. An ActivityLifecycleHelper built in
 * onCreate receives creation, pause, resume and navigation events.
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
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseSelectCampusesFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

import java.util.ArrayList;

public class AddCourseSelectCampusesActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * allValidCampusType travels as a string ArrayList extra, so the fragment receives the values
     * as the intent delivers them. An intent without the extra gives the fragment null.
     */
    public static Intent newIntent(Context context, ArrayList<String> allValidCampusType) {
        final Intent intent = new Intent(context, AddCourseSelectCampusesActivity.class);
        intent.putStringArrayListExtra("campuses", allValidCampusType);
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

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on first creation, because a recreated activity already has
        // the fragment restored under the "SelectCampuses" tag.
        if (savedInstanceState == null) {
            Fragment selectCampusFragment = AddCourseSelectCampusesFragment.newInstance(getIntent().getStringArrayListExtra("campuses"));
            final String tag = "SelectCampuses";
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, selectCampusFragment, tag);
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
