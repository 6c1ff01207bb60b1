/*
 * Shows the review step of the update-studies flow by placing an UpdateStudyReviewFragment in the
 * shared fragment container. newIntent stores three strings as extras, and onCreate reads them
 * back under the same keys and passes them to the fragment in the same order as newIntent's
 * parameters. The ActivityLifecycleHelper uses StudyScreens.review and receives creation, pause,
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
import app.core.lib.feature.studies.update.fragments.UpdateStudyReviewFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class UpdateQuanoLinActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;

    /**
     * The keys are stored as written: createRequestNo under "review", reviewGuid under
     * "reviewGuid" and customerID under "crn". onCreate must read them with the same keys for each
     * value to reach the right fragment parameter.
     */
    public static Intent newIntent(Context context, String createRequestNo, String reviewGuid, String customerID) {
        final Intent intent = new Intent(context, UpdateQuanoLinActivity.class);
        intent.putExtra("review", createRequestNo);
        intent.putExtra("reviewGuid", reviewGuid);
        intent.putExtra("crn", customerID);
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

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.review);

        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores it under "UpdateQuanoLinFragmentTAG" with its original
        // arguments.
        if (savedInstanceState == null) {
            Intent receivedIntent = getIntent();
            // The argument order is "review", "reviewGuid", "crn", which matches newIntent's
            // parameter order.
            Fragment updateQuanoLin = UpdateStudyReviewFragment.newInstance(
                    receivedIntent.getStringExtra(("review")),
                    receivedIntent.getStringExtra(("reviewGuid")),
                    receivedIntent.getStringExtra(("crn")));
            final String updateQuanoLinTAG = "UpdateQuanoLinFragmentTAG";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(YesNoViewIds.fragmentContainer, updateQuanoLin, updateQuanoLinTAG);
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
