/*
 * Supplies the text, visibility flags and click handling for a dialog that shows one task. The
 * constructor fills in due date, days until due and due text colour through base-class helpers,
 * then caches the info and top-info lines. The visibility getters test those cached fields for
 * null, while the other getters recompute from the task on every call. Every click handler
 * dismisses the dialog first. After that it either resets the task, calls the remove listener
 * directly, or posts a sticky ConfirmEvent that carries a remove listener.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel;

import android.app.Dialog;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum;
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask;
import au.gov.welsarix.elvinor.tasks.model.tasks.RFITask;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ANBTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CccPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsCtaTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsEnrolmentTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimCcmTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimDLSTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimOtherTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiDlsPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FIETaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbReqPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbUpPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ImmuNotLinkedTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ImmuNotMetPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.NLTRTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.PCHTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiDlsPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiProvPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiUsPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.QuanoLinPresentationModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.robobinding.annotation.PresentationModel;

/**
 * Dialog model for one task. Every value it shows is picked per task type by switching on
 * task.getType(), and most come from the object returned by task.getPayload(), cast to the class matching that
 * case.
 */
@PresentationModel
public class TaskDialogPresentationModel extends BaseTaskPresentationModel {

    /**
     * Holds the child name for the two immunisation types and null for all others. A null value
     * makes isTopInfoVisible false.
     */
    private String topInfo;
    /**
     * Holds a financial year or an update prompt for four task types and null otherwise. A null
     * value makes isInfoVisible false.
     */
    private String info;
    /**
     * Both listeners are created once per model and handed to ConfirmEvent. removeListener is also
     * invoked directly when the task is not valid.
     */
    private final OnClickListener removeListener = new RemoveTaskClickListener();
    private final OnClickListener cccRemoveListener = new CccRemoveClickListener();
    /**
     * Cleared after the first dismissal, so later clicks do not call dismiss again.
     */
    private Dialog dialog;

    public TaskDialogPresentationModel(DHSTask task, Dialog dialog) {
        // Assigned first because the resolve calls below dereference task. A null task therefore
        // fails during construction.
        this.task = task;
        this.dueDate = computeDueDate();
        this.daysUntilDue = computeDaysUntilDue();
        this.dueTextColor = calculateDueTextColor();
        // Both values are fixed at this point, so later changes to the payload do not reach
        // getInfo or getTopInfo.
        this.info = resolveFinancialYear();
        this.topInfo = resolveChildName();
        // May be null, in which case dismissDialog does nothing.
        this.dialog = dialog;
    }

    /**
     * Each cast assumes task.getPayload() matches the case label; a mismatch throws ClassCastException.
     * Types with no case get null.
     */
    public String getDescription() {
        Object tmp = task.getPayload();
        switch (task.getType()) {
            case NLTR:
                return getString(AppResources.StringResources.tasks_TaxReturnLodgementDescription);
            case IMU_NOT_MET:
                return getString(AppResources.StringResources.tasks_ImmunisationNotMetDescription);
            case ADD_CHILD:
                return ((ANBTaskPresentationModel) tmp).getDescription();
            case FIE_DUAL_YEAR:
                return getString(AppResources.StringResources.tasks_IncomeEstiamteDescription);
            case CCC:
                return ((CccPresentationModel) tmp).getMessage();
            case IMU_NOT_LINKED:
                return getString(AppResources.StringResources.tasks_ImmunisationNotLinkedDescription);
            case CLAIM_DLS:
                return ((ClaimDLSTaskPresentationModel) tmp).getDescription();
            case REPORT:
                return getString(AppResources.StringResources.tasks_ReportDescription);
            case PCH:
                return getString(AppResources.StringResources.tasks_UpdatePaymentChoicesDescription);
            case CLAIM_CCM:
                return ((ClaimCcmTaskPresentationModel) tmp).getDescription();
            case CAQ:
                // Formats super.getDueDate(), which is the base value and not this class's "Due
                // ..." sentence.
                return getContext().getString(AppResources.StringResources.tasks_update_caring_details_description, super.getDueDate());
            case CLAIM_OTHER:
                ClaimOtherTaskPresentationModel claim = (ClaimOtherTaskPresentationModel) tmp;
                // When the claim description is null or empty, a template filled with the benefit
                // type is used instead.
                return TextUtils.isEmpty(claim.getDescription())
                        ? getContext().getString(AppResources.StringResources.tasks_claim_description, claim.getBenefitType())
                        : claim.getDescription();
            case RFI:
                // RFI reads its value from the task itself, cast to RFITask, and not from the
                // payload. An empty benefit type is replaced by the generic payment string.
                String benefitType = ((RFITask) task).getBenefitType();
                return getContext().getString(AppResources.StringResources.tasks_rfi_description,
                        TextUtils.isEmpty(benefitType) ? getString(AppResources.StringResources.tasks_rfi_payment) : benefitType);
            case TRANSITION2JSP:
                return getString(AppResources.StringResources.tasks_trans_jobseeker_description);
            case ACI_DLS:
                return getString(AppResources.StringResources.tasks_aci_dls_description);
            case UPD_PAY_DEST:
                return getString(AppResources.StringResources.tasks_updateDortaVanDescription);
            case CCS_ENROLMENT:
                return ((CcsEnrolmentTaskPresentationModel) tmp).getMessage();
            case RAI:
                return ((RaiPresentationModel) tmp).getMessage();
            case RAI_DLS:
                return ((RaiDlsPresentationModel) tmp).getMessage();
            case ERDI:
                return ((ErdiPresentationModel) tmp).getMessage();
            case ERDI_DLS:
                return ((ErdiDlsPresentationModel) tmp).getMessage();
            case UPD_FIE:
                return ((FtbUpPresentationModel) tmp).getMessage();
            case CCS_CTA:
                return ((CcsCtaTaskPresentationModel) tmp).getMessage();
            case REPORT_CNT_PROVIDER:
                return ((ReiProvPresentationModel) tmp).getMessage();
            case REPORT_CNT_US:
                return ((ReiUsPresentationModel) tmp).getMessage();
            case FIE_REQUIRED:
                return ((FtbReqPresentationModel) tmp).getMessage();
            case USD:
                return ((QuanoLinPresentationModel) tmp).getMessage();
            default:
                return null;
        }
    }

    /**
     * Runs in the constructor. For the two immunisation types, a payload of any other class throws
     * ClassCastException before the dialog is ever shown.
     */
    private String resolveChildName() {
        Object tmp = task.getPayload();
        switch (task.getType()) {
            case IMU_NOT_LINKED:
                return ((ImmuNotLinkedTaskPresentationModel) tmp).getChildName();
            case IMU_NOT_MET:
                return ((ImmuNotMetPresentationModel) tmp).getChildName();
            default:
                return null;
        }
    }

    /**
     * IMU_NOT_LINKED gets a fixed prompt instead of a year, so for that type both info and topInfo
     * are set.
     */
    private String resolveFinancialYear() {
        Object tmp = task.getPayload();
        switch (task.getType()) {
            case PCH:
                return ((PCHTaskPresentationModel) tmp).getFinancialYear();
            case IMU_NOT_LINKED:
                return getString(AppResources.StringResources.tasks_PleaseUpdateToday);
            case FIE_DUAL_YEAR:
                return ((FIETaskPresentationModel) tmp).getFinancialYear();
            case NLTR:
                return ((NLTRTaskPresentationModel) tmp).getFinancialYear();
            default:
                return null;
        }
    }

    public String getTopInfo() {
        return topInfo;
    }

    public boolean isTopInfoVisible() {
        return topInfo != null;
    }

    public String getInfo() {
        return info;
    }

    public boolean isInfoVisible() {
        return info != null;
    }

    /**
     * Tests the base dueDate field set in the constructor, not the text that getDueDate formats.
     */
    public boolean isDueDateVisible() {
        return dueDate != null;
    }

    /**
     * The null check plus the reset let every click handler call this first without risk of
     * dismissing twice.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void onCloseTaskDialogClicked() {
        dismissDialog();
    }

    public void onRemoveClicked() {
        dismissDialog();

        // CCC tasks always ask for confirmation, using the CCC "need more time" title, the
        // payload's secondary message, YES, and an upper-cased No label. The CCC branch hands
        // cccRemoveListener to the event.
        if (task.getType() == TaskTypeEnum.CCC) {
            String secondaryButtonMessage = ((CccPresentationModel)task.getPayload()).getSecondaryButtonMessage();
            new ConfirmEvent(getString(AppResources.StringResources.tasks_CccNeedMoreTime),
                    secondaryButtonMessage,
                    true,
                    false,
                    getString(AppResources.StringResources.YES),
                    cccRemoveListener,
                    getString(AppResources.StringResources.No).toUpperCase(),
                    null)
                    .postSticky();
        } else if (task.isValid()) {
            // When task.isValid() holds, removal waits for YES on a prompt whose message is task.getLabel().
            new ConfirmEvent(null,
                    task.getLabel(),
                    true,
                    false,
                    getString(AppResources.StringResources.YES),
                    removeListener,
                    getString(AppResources.StringResources.No),
                    null)
                    .postSticky();
        } else {
            // An invalid task skips the prompt and goes straight to the remove listener.
            removeListener.onClick();
        }
    }

    /**
     * Checks in order: a CCC task with canExtend set always shows the button, then isReadOnly hides it, else it
     * shows only when leftButtonText is non-empty. The CccTask cast runs only for CCC because &&
     * short-circuits.
     */
    public boolean isRemoveVisible() {
        // Example: a CCC task with canExtend false and isReadOnly true gives false. A non-CCC task
        // that is not read-only, with leftButtonText "", also gives false.
        return task.getType() == TaskTypeEnum.CCC && ((CccTask)task).getCanExtend() ? true:
               task.isReadOnly() ? false :
               !TextUtils.isEmpty(task.getLeftButtonText());
    }

    /**
     * For types other than CCC, the label is leftButtonText, the same value that decides visibility.
     */
    public String getRemoveButtonText() {
        Object tmp = task.getPayload();

        switch (task.getType()) {
            case CCC:
                // The CCC label comes from the payload. When canExtend is false, CCC visibility
                // still rests on isReadOnly and leftButtonText.
                return ((CccPresentationModel)tmp).getSecondaryButton();
            default:
                return task.getLeftButtonText();
        }
    }

    public boolean isStartVisible() {
        // Start is shown only when the type name is non-empty, and the same value is used as the
        // button label.
        return !TextUtils.isEmpty(task.getTypeName());
    }

    public String getStartButtonText() {
        return task.getTypeName();
    }

    public void onStartClicked() {
        dismissDialog();
        task.reset();
    }

    /**
     * Each call returns a separate model holding its own dialog reference.
     */
    public static TaskDialogPresentationModel getInstance(DHSTask task, Dialog dialog) {
        return new TaskDialogPresentationModel(task, dialog);
    }

    @Override
    public String getDueDate() {
        // With no due date, getDueDate returns null and isDueDateVisible is false.
        if (dueDate == null) return null;

        // daysUntilDue is positive once the due date has passed
        String templateDate = "Due ";
        // Example: daysUntilDue 3 gives "Due " + " 3 days ago - " and then the date. A value of -1
        // adds " tomorrow - ". Values below -1 add nothing, leaving "Due " followed directly by
        // the date.
        if (daysUntilDue == -1)
            templateDate += " tomorrow - ";
        else if (daysUntilDue == 0)
            templateDate += " today - ";
        else if (daysUntilDue == 1)
            templateDate += " yesterday - ";
        else if (daysUntilDue > 1)
            templateDate += String.format(Locale.ENGLISH, " %d days ago - ", daysUntilDue);

        // Locale.ENGLISH keeps weekday and month names in English on any device. The pattern
        // prints the full weekday, an unpadded day, the short month name and a four-digit year.
        SimpleDateFormat sdfr = new SimpleDateFormat("EEEE d MMM yyyy", Locale.ENGLISH);
        return templateDate += sdfr.format(dueDate);
    }
}
