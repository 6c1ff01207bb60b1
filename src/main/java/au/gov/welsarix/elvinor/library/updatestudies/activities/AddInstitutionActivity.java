/*
 * Shows the add-institution step, building an AddInstitutionFragment from a state code and, when
 * one is supplied, an institution name. The two newIntent overloads decide which extras are
 * present: the Institution overload sets "NAME" and "STATE", the String overload only "STATE".
 * onCreate picks the fragment factory from that. An ActivityLifecycleHelper built in onCreate
 * receives creation, pause, resume and navigation events.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddInstitutionFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class AddInstitutionActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * Copies the institution's name and state code into extras, so the fragment is later built
     * with both values. A null adding throws here, before any intent is returned.
     */
    public static Intent newIntent(Context context, StudiesResponse.Institution adding) {
        final Intent intent = new Intent(context, AddInstitutionActivity.class);
        intent.putExtra("NAME", adding.getInstitutionName());
        intent.putExtra("STATE", adding.getStateCode());
        return intent;
    }

    /**
     * Only the state is set, which sends onCreate down the single-argument fragment path.
     */
    public static Intent newIntent(Context context, String stateCode) {
        final Intent intent = new Intent(context, AddInstitutionActivity.class);
        intent.putExtra("STATE", stateCode);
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

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it with its original arguments.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            final Fragment addInstitutionFragment;
            // The test is whether the key exists, not what value it holds. An intent from the
            // Institution overload whose name is null still takes this two-argument path with a
            // null name.
            if (intent.hasExtra("NAME")) {
                String stateCode = intent.getStringExtra("STATE");
                String institutionName = intent.getStringExtra("NAME");
                addInstitutionFragment = AddInstitutionFragment.newInstance(stateCode, institutionName);
            } else {
                String stateCode = intent.getStringExtra("STATE");
                addInstitutionFragment = AddInstitutionFragment.newInstance(stateCode);
            }
            final String addInstitutionFragmentTAG = "AddInstitutionFragment";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, addInstitutionFragment, addInstitutionFragmentTAG);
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
