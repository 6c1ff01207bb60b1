/*
 * Shows the result of an add-newborn submission. It reads the Outcome from the stored AddNewborn
 * and exposes a claim line and a message through LiveData. On a successful submission it records a
 * receipt in the history and posts a yes/no dialog. Either answer creates an add-child task
 * through TasksPresentationModel, but only "yes" goes on to start it. It extends
 * ReviewAndSubmitScreen to reuse getChildName and string lookup.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import au.gov.welsarix.elvinor.anb.model.portal.Outcome;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent;
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum;
import au.gov.welsarix.elvinor.tasks.model.StatusEnum;
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum;
import au.gov.welsarix.elvinor.tasks.model.tasks.AddNewbornTask;
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel;

import de.greenrobot.event.EventBus;

import mobile.shared.app.feature.core.R;
import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.util.Date;

public class ReceiptScreen extends ReviewAndSubmitScreen implements Serializable {
    
    private EventBus eventBus;
    private Outcome outcome;
    private AddNewborn addNewborn;

    /**
     * Each private MutableLiveData is written here and exposed as a read-only LiveData view for
     * observers.
     */
    private MutableLiveData<String> _liveClaimId = new MutableLiveData<>();
    public LiveData<String> liveClaimId = _liveClaimId;
    private MutableLiveData<String> _liveMessage = new MutableLiveData<>();
    public LiveData<String> liveMessage = _liveMessage;
    private MutableLiveData<String> _liveInfoMessage = new MutableLiveData<>();
    public LiveData<String> liveInfoMessage = _liveInfoMessage;
    private final RemoteConfig remoteConfig;


    /**
     * The superclass constructor runs first and looks up the stored AddNewborn and the child's
     * name.
     */
    public ReceiptScreen(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
        // loadOutcome must run first so that getClaimId below reads the stored submission
        // outcome, if one has been set.
        loadOutcome();
        // The bus must be set before addReceiptToHistory and showConfirmDialog, because both post
        // to it.
        eventBus = EventBusHolder.getInstance().getEventBus();
        if (outcome != null && outcome.isSuccessful()) {
            addReceiptToHistory();
            showConfirmDialog();
        }

        // postValue hands the values to the main thread, so observers see them only after this
        // constructor has returned.
        _liveClaimId.postValue(getClaimId());
        _liveMessage.postValue(getMessage());
        _liveInfoMessage.postValue(getInfoMessage());
    }

    /**
     * The "yes" handler creates the task and then starts it.
     */
    private void onConfirm() {
        createAddChildTask(true);
    }

    /**
     * The "no" handler still creates the task, but does not start it.
     */
    private void onCancel() {
        createAddChildTask(false);
    }

    /**
     * Fills the ANB_QUESTION text with the claim number, the evidence type's text and the child
     * name. It needs outcome and its evidence type to be non-null, which holds on the
     * constructor's success path.
     */
    public String buildConfirmMessage() {
        String msg = String.format(getString(R.string.ANB_QUESTION),
                outcome.getClaimNumber(),
                outcome.getEvidenceType().getType(),
                getChildName());
        return msg;
    }

    /**
     * Looks up the stored AddNewborn only once and keeps it, but rereads its outcome on every
     * call. An AddNewborn must be stored under "AddNewborn" before this runs.
     */
    public final void loadOutcome() {

        if (addNewborn == null) {
            DHSApplication dhsApplication = DHSApplication.getInstance();
            addNewborn = (AddNewborn) dhsApplication.getStoredObject("AddNewborn");
        }
        outcome = addNewborn.getOutcome();
    }

    /**
     * A missing outcome and an unsuccessful one both give the same ANB_UNSUCCESSFUL text.
     */
    public String getClaimId() {
        String claimId;
        if (outcome != null && outcome.isSuccessful()) {
            claimId = String.format(getString(R.string.ANB_CLAIMNUMBER), outcome.getClaimNumber());
        } else {
            claimId = getString(R.string.ANB_UNSUCCESSFUL);
        }
        return claimId;
    }

    public String getMessage() {
        String msg = "";
        
        // Reloads when no outcome was found earlier, so an outcome set after construction is
        // picked up.
        if (outcome == null) {
            loadOutcome();
        }

        if (outcome != null && outcome.isSuccessful()) {
            msg = String.format(getString(R.string.ANB_RECEIPT),
                    describeEvidenceType(),
                    outcome.getFormattedSubmissionDate());
            // The hospital sentence is added only for an explicit "not eligible" answer; an
            // unanswered (null) eligibility adds nothing.
            if (Boolean.FALSE.equals(addNewborn.getMedicareDetails().getChildEligibleForMedicare())) {
                msg += getString(R.string.ANB_RECEIPTHOSPITAL);
            }
        } else {
            msg = getString(R.string.ANB_TROUBLE);
        }
        return msg;
    }

    public String getInfoMessage() {
        return getMessage();
    }

    /**
     * Uses the same lazy reload as getMessage before checking the flag.
     */
    public boolean isSuccessful() {
        if (outcome == null) {
            loadOutcome();
        }
        return outcome != null && outcome.isSuccessful();
    }

    public String getConfirmTitle() {
        return getString(R.string.ANB_CONFIRMTITLE);
    }

    public void addReceiptToHistory() {
        String heading = getString(R.string.ANB_RECEIPT_HEADING);
        String header = addNewborn.getChildDetails().getFirstName();
        // For example, a first name of "Ava" gives the prefix "For Ava\n". An empty or null name
        // gives no prefix.
        header = TextUtils.isEmpty(header) ? "" : "For " + header + "\n";
        // The receipt is stamped with the current time, formatted by Receipt.DATE_FORMAT, not with
        // the outcome's submission date.
        Receipt receipt = new Receipt(outcome.getClaimNumber(), heading, header + getMessage(), Receipt.DATE_FORMAT.format(new Date()));
        eventBus.post(new HistoryEvent(receipt));
    }

    public void showConfirmDialog() {
        // The Yes and No buttons are wired to onConfirm and onCancel through method references.
        eventBus.post(new ConfirmEvent(getConfirmTitle(), buildConfirmMessage(), false, false, getString(R.string.COMMON_YES), this::onConfirm, getString(R.string.COMMON_NO), this::onCancel));
    }

    /**
     * Builds a NEW ADD_CHILD task from the outcome's evidence type and DLS code and the child's
     * display name. The boolean argument is true only when the gender is exactly "M". The task is
     * sent through TasksPresentationModel.updateTask. When that succeeds and start is true, the
     * returned id is set on the task and a StartTaskEvent is posted. A failure is only logged.
     */
    public void createAddChildTask(boolean start) {
        AddNewbornTask addNewbornTask = new AddNewbornTask();
        addNewbornTask.setStatus(StatusEnum.NEW);
        addNewbornTask.setType(TaskTypeEnum.ADD_CHILD);
        addNewbornTask.setNewbornDetails(
                outcome.getEvidenceType(),
                addNewborn.getChildDetails().getDisplayName(),
                "M".equals(addNewborn.getChildDetails().getGender()),
                outcome.getDlsCode(),
                1);

        TasksPresentationModel.getInstance().updateTask(remoteConfig, addNewbornTask)
                .continueWith(task -> {
                    if (task.isCancelled() || task.isFaulted()) {
                        Logger.tag("ReceiptScreen").error(task.getError(), "Failed to create a task in CRM");
                    } else {
                        if (start) {
                            // The task was updated in the CRM
                            addNewbornTask.setId(task.getResult());
                            // Use the returned task id now and make a task for the task list.
                            EventBusHolder.getInstance().getEventBus().post(new StartTaskEvent(addNewbornTask));
                        }
                    }
                    return null;
                });
    }


    /**
     * Builds the text as the evidence type's name in single quotes, a space, then the matching
     * resource text; for example, a type named X gives "'X' " followed by that text. Any other
     * enum value leaves the result null.
     */
    public final String describeEvidenceType() {
        EvidenceTypeEnum evidenceType = outcome.getEvidenceType();
        String description = null;

        switch (evidenceType) {
            case ProofOfBirth:
                description = "'" + evidenceType.getType() + "' " + getString(R.string.ANB_PROOFOFBIRTH);
                break;

            case ProofOfAdoption:
                description = "'" + evidenceType.getType() + "' " + getString(R.string.ANB_PROOFOFADOPT);
                break;

            case ProofOfEntryIntoCare:
                description = "'" + evidenceType.getType() + "' " + getString(R.string.ANB_PROOFOFCARE);
                break;

            default:
                break;
        }
        return description;
    }

}
