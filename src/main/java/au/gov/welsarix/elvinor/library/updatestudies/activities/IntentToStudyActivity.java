/*
 * Shows the intent-to-study screen by placing an IntentToStudyFragment, built with no arguments,
 * in the shared fragment container. The intent from newIntent carries no extras. An
 * ActivityLifecycleHelper created in onCreate with 0 as its second argument receives creation,
 * pause, resume and navigation events.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.YesNoViewIds;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.IntentToStudyFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class IntentToStudyActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, IntentToStudyActivity.class);
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        // Only the helper handles the item, because BaseActivity's own handler is not called here.
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0 is passed where most screens in this package pass a StudyScreens value.
        this.lifecycleHelper = new ActivityLifecycleHelper(this, 0);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if ( savedInstanceState == null ) {
            IntentToStudyFragment fragment = IntentToStudyFragment.newInstance();
            final String tag = "IntentToStudyFragmentTag";
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, fragment, tag);
            transaction.commit();
        }
        // The helper is told creation finished after the transaction is queued, on every onCreate.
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
