/*
 * Shows the receipt for an update-studies submission through an UpdateStudyReceiptFragment.
 * newIntent stores three strings and a "historical" flag as extras, and onCreate hands them to the
 * fragment. The user identifier from the "crn" extra is also kept in a field and exposed through
 * getCurrentUserId. The ActivityLifecycleHelper uses StudyScreens.review and receives creation,
 * pause, resume and navigation events.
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
import app.core.lib.feature.studies.update.fragments.UpdateStudyReceiptFragment;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;

public class UpdateStudyReceiptActivity extends BaseActivity {

    public ActivityLifecycleHelper lifecycleHelper;
    /**
     * Filled from the "crn" extra in onCreate. It is null until onCreate has run.
     */
    public String userId;

    /**
     * The values are stored as written: createRequestNo under "review", reviewGuid under
     * "reviewGuid" and userId under "crn". onCreate reads these keys to rebuild the fragment's
     * arguments.
     */
    public static Intent newIntent(Context context, String createRequestNo, String reviewGuid, String userId, boolean historical)
    {
        final Intent intent = new Intent(context, UpdateStudyReceiptActivity.class);
        intent.putExtra("review", createRequestNo);
        intent.putExtra("reviewGuid", reviewGuid);
        intent.putExtra("crn", userId);
        intent.putExtra("historical", historical);
        return intent;
    }

    /**
     * Returns the value taken from the "crn" extra. Calls made before onCreate get null.
     */
    public String getCurrentUserId() {
        return userId;
    }

    @Override
    public void onNavigationItemSelected(NavigationItem item) {
        super.onNavigationItemSelected(item);
        lifecycleHelper.onNavigationItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.lifecycleHelper = new ActivityLifecycleHelper(this, StudyScreens.review);

        // Set before the saved-state check, so the field is filled after a recreation as well as
        // on first creation.
        this.userId = getIntent().getStringExtra("crn");
        // The fragment is added only without saved state, because on recreation it is restored
        // under "UpdateStudyReceiptFragmentTag".
        if ( savedInstanceState == null ) {
            Intent receivedIntent = getIntent();
            // An intent without the flag is treated as not historical.
            boolean historical = receivedIntent.getBooleanExtra("historical", false);
            // This reads the same extra as the assignment above, so the field keeps the same
            // value.
            this.userId =
                    receivedIntent.getStringExtra("crn");
            UpdateStudyReceiptFragment updateStudyReceipt =
                    UpdateStudyReceiptFragment.newInstance(
                            receivedIntent.getStringExtra("review"),
                            receivedIntent.getStringExtra("reviewGuid"),
                            userId,
                            historical);
            final String updateStudyIntroTag = "UpdateStudyReceiptFragmentTag";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(YesNoViewIds.fragmentContainer, updateStudyReceipt, updateStudyIntroTag);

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
