/*
 * Extends the add-newborn flow so that a started task opens ProofOfBirthActivity for a result.
 * When a StartTaskEvent arrives, the event is first passed to eventBus.g. The task is then
 * serialised to JSON, put under "task" in a bundle with "fromTask" set to false, and sent as
 * extras. If that activity returns result code 10 for this request, this activity finishes as
 * well.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import au.gov.welsarix.elvinor.anb.activities.AddNewbornActivity;
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;

import shared.core.common.logging.api.Logger;

import java.util.Date;

import org.json.JSONException;

/**
 * A wrapper for ANB that launches our ProofOfBirthActivity
 */
public class AddNewbornActivityWrapper extends AddNewbornActivity {
    private static final int PROOF_OF_BIRTH_REQUEST = 7;

    /**
     * Builds the parent's intent with this subclass as the target class, so the launched screen
     * gets these overrides.
     */
    public static Intent newIntent(Context context, String firstName, String lastName, String motherCRN, Date dob) {
        return AddNewbornActivity.buildIntent(context, AddNewbornActivityWrapper.class, firstName, lastName, motherCRN, dob);
    }

    /**
     * A task that cannot be converted to JSON is logged, and nothing is launched.
     */
    public final void handleTask(DHSTask task) {
        try {
            launchWithTask(task);
        } catch (JSONException e) {
            Logger.tag("ANBActivity").error(e, "Failed to convert task to json.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROOF_OF_BIRTH_REQUEST) {
            // Any other result code leaves this activity open.
            if (resultCode == 10) {
                finish();
            }
        }
    }

    public void onEvent(StartTaskEvent startTaskEvent) {
        eventBus.g(startTaskEvent);
        handleTask(startTaskEvent.getTask());
    }

    public final void launchWithTask(DHSTask task) throws JSONException {
        String taskJson = task.toJson();
        Bundle extras = new Bundle();
        extras.putString("task", taskJson);
        extras.putBoolean("fromTask", false);
        startProofOfBirth(extras);
    }

    public final void startProofOfBirth(Bundle extras) {
        Intent intent = new Intent(this, ProofOfBirthActivity.class).putExtras(extras);
        startActivityForResult(intent, PROOF_OF_BIRTH_REQUEST);
    }
}
