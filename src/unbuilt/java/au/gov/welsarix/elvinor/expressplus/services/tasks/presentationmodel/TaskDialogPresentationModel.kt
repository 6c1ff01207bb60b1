/*
 * Builds the text, visibility and button handling for a task's detail dialog, on top of the shared
 * due-date and colour logic in its base model. Warning and secondary text are fixed once, at
 * construction, from the task's concrete type, and the has-methods let the layout hide lines that
 * are absent. Every button handler first dismisses the held dialog. It then either starts the task
 * or posts a sticky ConfirmEvent whose callbacks ask for a review or remove the task. Removal
 * posts a RemoveTaskEvent only once requestReview reports success.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel

import android.app.Dialog
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.RemoveTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationLinkedErrorTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationNotLinkedTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationNotMetTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.IncomeEstimateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PchTask
import au.gov.welsarix.centrelinkexpressplus.R
import bindingutils.VisibilityConverter
import dateutils.simpleDateFormatOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskDialogPresentationModel(task: DHSTask,systemDate: Date,var dialog: Dialog?):TaskPresentationModel(task,systemDate) {

    /**
     * Computed after the base constructor has run, so task and context are already usable; a null
     * result hides the line through hasWarningText.
     */
    val warningText: String? = buildWarningText()
    val secondaryText: String? = buildSecondaryText()

    /**
     * Uses the same day offsets as the base version, but writes the date as full weekday, day,
     * short month and year in English, and re-posts the due-text visibility from whether the
     * result is blank.
     */
    override fun describeDue(): String {
        if (dueDate == null) return ""
        var prefix = if (daysDue == -1L)
            "Due "+" tomorrow - "
        else if (daysDue == 0L)
            "Due "+" today - "
        else if (daysDue == 1L)
            "Due "+" yesterday - "
        else if (daysDue > 1)
            "Due  $daysDue days ago - "
        else
            "Due "
        val simpleDateFormat = SimpleDateFormat("EEEE d MMM yyyy", Locale.ENGLISH)
        val suffix = simpleDateFormatOrNull(simpleDateFormat,dueDate)
        prefix += suffix
        dueTextVisibility.postValue(VisibilityConverter.toVisibility(prefix.isNotBlank()))
        return prefix
    }

    /**
     * CCC and ERDI tasks supply their own reason; any other type falls back to the task's error
     * message, which may be null.
     */
    fun getReasonText(): String? {
        return when (task.type) {
            TaskTypeEnum.CCC -> (task as CccTask).getDescription()
            TaskTypeEnum.ERDI -> (task as ErdiTask).getReason()
            else -> task.errorMessage
        }
    }

    fun getDetailText(): String {
        return task.getStartLabel()
    }

    fun getDescription(): String {
        return task.getDisplayInfo()
    }

    /**
     * Safe casts mean a task whose class does not match its type yields null, which hides the
     * line.
     */
    private fun buildWarningText(): String? {
        return when (task.type) {
            TaskTypeEnum.PCH -> (task as? PchTask)?.getLastPchUpdated()
            TaskTypeEnum.IMU_NOT_LINKED ->{
                formatString(R.string.tasks_please_update_today)
            }
            TaskTypeEnum.FIE_DUAL_YEAR -> (task as? IncomeEstimateTask)?.getFinYearRange()
            else -> null
        }
    }

    private fun buildSecondaryText(): String? {
        return when (task) {
            is ImmunisationNotLinkedTask -> (task as? ImmunisationNotLinkedTask)?.getUpperName()
            is ImmunisationLinkedErrorTask -> (task as? ImmunisationLinkedErrorTask)?.getErrorTitle()
            is ImmunisationNotMetTask -> (task as? ImmunisationNotMetTask)?.getName()
            else -> null
        }
    }

    fun hasWarningText(): Boolean {
        return warningText != null
    }

    fun hasSecondaryText(): Boolean {
        return secondaryText != null
    }

    fun hasDetailText(): Boolean {
        return !TextUtils.isEmpty(task.getStartLabel())
    }

    /**
     * True when a CCC task can extend, an ERDI task can accept an extension, or a task that cannot
     * be removed still carries an error message; && binds tighter than ||, so each pair is tested
     * on its own.
     */
    fun canExtend(): Boolean {
        return (task.type == TaskTypeEnum.CCC && (task as CccTask).canExtend()
                || task.type == TaskTypeEnum.ERDI && (task as ErdiTask).canAcceptExtension()
                || !task.isRemovable && !TextUtils.isEmpty(task.errorMessage))
    }

    fun onDismissClicked() {
        dismissDialog()
    }

    /**
     * The dialog is closed first in every branch, including the direct removal with no prompt.
     */
    fun onActionClicked() {
        dismissDialog()
        val taskType = task.type
        when (taskType) {
            TaskTypeEnum.CCC -> {
                val reason = (task as CccTask).getConfirmation()
                ConfirmEvent(
                    formatString(R.string.tasks_ccc_need_more_time),
                    reason, true, false, formatString(R.string.YES), {
                        task.requestReview()
                    }, formatString(R.string.No).toUpperCase(Locale.ENGLISH),null
                ).postSticky()
            }
            // Unlike CCC, declining here also records that the extension was not accepted.
            TaskTypeEnum.ERDI -> {
                val body = (task as ErdiTask).getDialogBody()
                ConfirmEvent(
                    formatString(R.string.tasks_erdi_need_more_time),
                    body, true, false, formatString(R.string.YES), {
                        task.requestReview()
                    }, formatString(R.string.No).toUpperCase(Locale.ENGLISH),{
                        (task as ErdiTask).setExtensionAccepted(false)
                    }
                ).postSticky()
            }
            else -> if (task.isCancellable) {
                // Cancellable tasks ask first, using the task's own removal text; all others are
                // removed at once.
                ConfirmEvent(
                    null, task.removeConfirmation, true, false, formatString(R.string.YES),
                    { removeTask(task) },
                    formatString(R.string.No),
                    null
                ).postSticky()
            } else {
                removeTask(task)
            }
        }
    }

    fun onCancelClicked() {
        dismissDialog()
        task.postStartTaskEvent()
    }

    /**
     * The event is posted only when requestReview returns true, so a failed request leaves the
     * task in the list.
     */
    private fun removeTask(task: DHSTask) {
        if (task.requestReview()) {
            RemoveTaskEvent(task).postSticky()
        }
    }

    /**
     * Clearing the reference turns later calls into no-ops, so a second handler firing cannot
     * dismiss twice.
     */
    private fun dismissDialog() {
        dialog?.let {
            it.dismiss()
            dialog = null
        }
    }
}
