/*
 * Opens the update-studies flow with its intro screen, an UpdateStudyIntroFragment. newIntent does
 * more than build an intent: it first initialises UpdateStudiesSession with the review GUID,
 * customer ID, request number and submitted date. Only the request number travels as the "crn"
 * extra, and onCreate passes it to the fragment. The ActivityLifecycleHelper uses
 * StudyScreens.intro and receives creation, pause, resume and navigation events.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.lib.feature.studies.update.StudyScreens;
import app.core.lib.feature.studies.update.YesNoViewIds;
import app.core.lib.feature.studies.update.data.UpdateStudiesSession;
import app.core.lib.feature.studies.update.fragments.UpdateStudyIntroFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

import java.util.Date;

public class UpdateStudyIntroActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * The session is initialised as soon as the intent is built, even if it is never started. A
     * later call replaces the values set up here.
     */
    public static Intent newIntent(Context context, String createRequestNo, String reviewGuid, String customerID, Date submittedDate)
    {
        UpdateStudiesSession.initialise(reviewGuid, customerID, createRequestNo, submittedDate);
        final Intent intent = new Intent(context, UpdateStudyIntroActivity.class);
        intent.putExtra("crn", createRequestNo);
        return intent;
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        super.onNavigationItemSelected(item);
        // The base class handles the item first, then the helper.
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.intro);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it under "UpdateStudyIntroFragmentTag".
        if ( savedInstanceState == null ) {

            // The fragment receives only the "crn" extra. Any other values it needs come from the
            // session set up in newIntent.
            UpdateStudyIntroFragment updateStudyIntroFragment =
                    UpdateStudyIntroFragment.newInstance(getIntent().getStringExtra("crn"));


            final String updateStudyIntroTag = "UpdateStudyIntroFragmentTag";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, updateStudyIntroFragment, updateStudyIntroTag);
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
