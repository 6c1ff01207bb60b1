/*
 * Adapts a task for data binding by deriving its due-date text, parsed due Date, due label,
 * colour, icon and title. Most of these switch on the task type. The due text comes from the RAI
 * payload or from the task description, and it is parsed once, lazily, with the server date
 * format. The day count compares that date with local midnight of the system date given at
 * construction. dueLabel and dueColor read the mutable dueDate and dueDayOffset fields rather than
 * the parsed value, so the label stays null until dueDate is assigned. Titles and icons come from
 * type-specific casts of task.payload or from resources loaded through the application instance.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.utils.DateFormatHolder
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ANBTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.AacDlsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.AciDlsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.BookAppointmentPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CARTReviewTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CccPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsCtaTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsEnrolmentTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ChildSchoolingDetailsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimDLSTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimGrantTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimOtherTaskPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiDlsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.EstimateRequiredPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FieEnrPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbReqPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbUpPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.IncomeAndAssetsDlsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RFIPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiDlsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiProvPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiUsPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.QuanoLinPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.TransJobseekerPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.UpdateTortaRexPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.UpdateDortaVanPresentationModel
import au.gov.welsarix.mobile.log.Logger

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class TaskPresentationModel(task: DHSTask, isisSystemDate: Date) : BaseObservable() {
    /**
     * The field can be reassigned, but both lazy due-date values are computed from the task at
     * first read and keep that result afterwards.
     */
    var task: DHSTask
    /**
     * Treated as "today" by the day-count methods, which truncate it to local midnight first.
     */
    val systemDate: Date
    /**
     * dueLabel returns null while this is null, whatever dueDayOffset holds.
     */
    var dueDate: Date? = null
    /**
     * Positive values mean overdue: -1 is tomorrow, 0 today and 1 yesterday. The default of 0
     * already counts as due soon.
     */
    var dueDayOffset: Long = 0
    /**
     * SYNCHRONIZED makes the initializer run only once even under concurrent first reads. The
     * result is null when there is no due text, and also when parsing fails, in which case the
     * failure is logged and not rethrown.
     */
    private val parsedDueDate: Lazy<Date?> = lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = {
                val due = getDueDateText()
                if (due != null) try {
                    return@lazy DateFormatHolder.serverDateFormat.parse(due)
                } catch (e: ParseException) {
                    Logger.tag("TaskPresentationModel").error(e, "Failed to parse $due")
                    return@lazy null
                }
                return@lazy null
            }
    )
    /**
     * The task type picks the source of the text. For RAI tasks the payload must be a
     * RaiPresentationModel, otherwise the cast throws ClassCastException on first read.
     */
    private val dueDateText: Lazy<String?> = lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = {
                val payload = task.payload
                when (task.type) {
                    TaskTypeEnum.RAI -> return@lazy (payload as RaiPresentationModel).dueDateText()
                    else -> return@lazy task.description
                }
            }
    )
    /**
     * The first call runs the initializer, and later calls return the cached text.
     */
    fun getDueDateText(): String? = dueDateText.value
    /**
     * Reading this also resolves getDueDateText, because the parse initializer calls it.
     */
    fun getParsedDueDate(): Date? = parsedDueDate.value


    @get:Bindable
    open val dueLabel: String?
        get() {
            val date = dueDate ?: return null
            // The branches are tested in order: -1, 0, 1, greater than 1, then anything else. For
            // example, an offset of 3 gives "Due 3 days ago - " followed by the display-formatted
            // date, and -5 gives just "Due " plus the date.
            return if (dueDayOffset == -1L) "Due tomorrow - " + DateFormatHolder.displayDateFormat.format(date) else if (dueDayOffset == 0L) "Due today - " + DateFormatHolder.displayDateFormat.format(
                    date) else if (dueDayOffset == 1L) "Due yesterday - " + DateFormatHolder.displayDateFormat.format(
                    date) else if (dueDayOffset > 1) "Due " + dueDayOffset + " days ago - " + DateFormatHolder.displayDateFormat.format(
                    date) else "Due " + DateFormatHolder.displayDateFormat.format(date)
        }
    /**
     * Truncates the system date to local midnight and subtracts the due date, rounded to whole
     * days so an hour gained or lost at a clock change does not shift the count. Returns
     * Long.MIN_VALUE when there is no parsable due date.
     */
    fun calculateDaysUntilDue(): Long {
        val dueDate = getParsedDueDate() ?: return Long.MIN_VALUE
        // Calendar.getInstance uses the default time zone, so "midnight" here is local midnight.
        val calendar = Calendar.getInstance()
        calendar.time = systemDate
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // If the due date falls two days after today's midnight, the difference is -2 days, which
        // rounds to -2. A due date at today's midnight gives 0.
        return Math.round((calendar.time.time - dueDate.time).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /**
     * This is true for tomorrow, today and any overdue offset. It is false for offsets of -2 and
     * below, including Long.MIN_VALUE.
     */
    val isDueSoon: Boolean
        get() = dueDayOffset >= -1

    @get:ColorInt
    val dueColor: Int
        get() = if (isDueSoon) COLOR_DUE_SOON else COLOR_DUE_LATER

    fun formatResString(resourceID: Int, vararg formatArgs: String?): String {
        // The varargs are spread into Context.getString, so a call without arguments returns the
        // plain string.
        return context.getString(resourceID, *formatArgs)
    }

    fun getIcon(): Drawable? {
        val iconResource = iconResId
        // A resource id of 0 means the type has no icon and returns null. AppCompatResources can
        // load vector drawables on older platform versions.
        return if (iconResource == 0) null else AppCompatResources.getDrawable(context,
                iconResource)
    }

    @get:DrawableRes
    val iconResId: Int
        get() {
            var iconResource = 0
            // This when is a statement with no else branch. Types not listed here, such as
            // STUDY_REVIEW, keep the value 0, and so does a null type.
            when (task.type) {
                TaskTypeEnum.AAC_DLS -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.ACI_DLS -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.ANB -> iconResource = R.drawable.ic_tasktype_message
                TaskTypeEnum.RTC -> iconResource = R.drawable.ic_tasktype_call
                TaskTypeEnum.BOOK_APPOINTMENT -> iconResource = R.drawable.ic_tasktype_call
                TaskTypeEnum.UPDATE_CARING_DETAILS -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.CART_REVIEW -> iconResource = R.drawable.ic_tasktype_appointment
                TaskTypeEnum.CCC -> iconResource = R.drawable.ic_tasktype_cashflow
                TaskTypeEnum.CCS_CTA -> iconResource = R.drawable.ic_tasktype_cashflow
                TaskTypeEnum.CCS_ENROLMENT -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.CHILD_SCHOOLING_DETAILS -> iconResource = R.drawable.ic_tasktype_school
                TaskTypeEnum.ACTIVITY_RECEIVED -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.CLAIM_DLS -> iconResource = R.drawable.ic_tasktype_school
                TaskTypeEnum.CLAIM_GRANT -> iconResource = R.drawable.ic_tasktype_claim
                TaskTypeEnum.CLAIM_OTHER -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.ERDI -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.ERDI_DLS -> iconResource = R.drawable.ic_tasktype_review
                TaskTypeEnum.ESTIMATE_REQUIRED -> iconResource = R.drawable.ic_tasktype_income
                TaskTypeEnum.SCHEDULED_PAYMT_CHANGE -> iconResource = R.drawable.ic_tasktype_review
                TaskTypeEnum.FIE_ENR -> iconResource = R.drawable.ic_tasktype_income
                TaskTypeEnum.FTB_REQ -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.INCOME_AND_ASSETS_DLS -> iconResource = R.drawable.ic_tasktype_cashflow
                TaskTypeEnum.NOTIFY_CASHFLOW -> iconResource = R.drawable.ic_tasktype_cashflow
                TaskTypeEnum.INCOMING_MAIL -> iconResource = R.drawable.ic_tasktype_cashflow
                TaskTypeEnum.ACKNOWLEDGE_INFORMATION -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.COMM_PREF_EXCEPTION -> iconResource = R.drawable.ic_tasktype_review
                TaskTypeEnum.ALERT -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.RAI -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.RAI_DLS -> iconResource = R.drawable.ic_tasktype_claim
                TaskTypeEnum.INCOMING_SMS_TASK -> iconResource = R.drawable.ic_tasktype_sms
                TaskTypeEnum.REI_PROV -> iconResource = R.drawable.ic_tasktype_sms
                TaskTypeEnum.REI_US -> iconResource = R.drawable.ic_tasktype_task
                TaskTypeEnum.RFI -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.TRANS_JOBSEEKER -> iconResource = R.drawable.ic_tasktype_income
                TaskTypeEnum.FTB_UP -> iconResource = R.drawable.ic_tasktype_document
                TaskTypeEnum.UPDATE_PAY_DEST -> iconResource = R.drawable.ic_tasktype_bank
            }
            return iconResource
        }

    /**
     * Title of the task, taken from its payload or from a string resource, depending on the task type.
     */
    val title: String?
        get() {
            // The payload is read once per access. Both task classes shown construct a new
            // presentation model on each payload read.
            val pl = task.payload
            // Each payload-based branch casts to the model for that type. If the payload is of a
            // different class, the cast throws ClassCastException.
            when (task.type) {
                TaskTypeEnum.AAC_DLS -> return (pl as AacDlsPresentationModel).title
                TaskTypeEnum.ACI_DLS -> return (pl as AciDlsPresentationModel).title
                TaskTypeEnum.ANB -> return (pl as ANBTaskPresentationModel).title
                TaskTypeEnum.RTC -> return formatResString(R.string.tasks_rtc_title)
                TaskTypeEnum.BOOK_APPOINTMENT -> return (pl as BookAppointmentPresentationModel).title
                // This cast matches UpdateTortaRexTask, whose payload is an
                // UpdateTortaRexPresentationModel.
                TaskTypeEnum.UPDATE_CARING_DETAILS -> return (pl as UpdateTortaRexPresentationModel).title
                TaskTypeEnum.CART_REVIEW -> return (pl as CARTReviewTaskPresentationModel).title
                TaskTypeEnum.CCC -> return (pl as CccPresentationModel).title
                TaskTypeEnum.CCS_CTA -> return (pl as CcsCtaTaskPresentationModel).title
                TaskTypeEnum.CCS_ENROLMENT -> return (pl as CcsEnrolmentTaskPresentationModel).title
                TaskTypeEnum.CHILD_SCHOOLING_DETAILS -> return (pl as ChildSchoolingDetailsPresentationModel).title
                TaskTypeEnum.ACTIVITY_RECEIVED -> return formatResString(R.string.tasks_activity_received_title)
                // Falls back to the resource title when customTitle is null or empty.
                TaskTypeEnum.CLAIM_DLS -> {
                    val dlsTitle = (pl as ClaimDLSTaskPresentationModel).customTitle()
                    return if (TextUtils.isEmpty(dlsTitle)) formatResString(
                        R.string.tasks_claim_dls_title) else dlsTitle
                }
                TaskTypeEnum.CLAIM_GRANT -> return (pl as ClaimGrantTaskPresentationModel).title
                TaskTypeEnum.CLAIM_OTHER -> return (pl as ClaimOtherTaskPresentationModel).claimTitle()
                TaskTypeEnum.ERDI -> return (pl as ErdiPresentationModel).title
                TaskTypeEnum.ERDI_DLS -> return (pl as ErdiDlsPresentationModel).title
                TaskTypeEnum.ESTIMATE_REQUIRED -> return (pl as EstimateRequiredPresentationModel).title
                TaskTypeEnum.SCHEDULED_PAYMT_CHANGE -> return formatResString(R.string.tasks_scheduled_payment_change_title)
                TaskTypeEnum.FIE_ENR -> return (pl as FieEnrPresentationModel).title
                TaskTypeEnum.FTB_REQ -> return (pl as FtbReqPresentationModel).title
                TaskTypeEnum.INCOME_AND_ASSETS_DLS -> return (pl as IncomeAndAssetsDlsPresentationModel).title
                TaskTypeEnum.NOTIFY_CASHFLOW -> return formatResString(R.string.tasks_notification_title)
                TaskTypeEnum.INCOMING_MAIL -> return formatResString(R.string.tasks_notification_title)
                TaskTypeEnum.ACKNOWLEDGE_INFORMATION -> return formatResString(R.string.tasks_notification_title)
                TaskTypeEnum.COMM_PREF_EXCEPTION -> return formatResString(R.string.tasks_comm_pref_exception_title)
                TaskTypeEnum.ALERT -> return formatResString(R.string.tasks_alert_title)
                TaskTypeEnum.RAI -> return (pl as RaiPresentationModel).title
                TaskTypeEnum.RAI_DLS -> return (pl as RaiDlsPresentationModel).title
                TaskTypeEnum.INCOMING_SMS_TASK -> return formatResString(R.string.tasks_incoming_sms_title)
                TaskTypeEnum.REI_PROV -> return (pl as ReiProvPresentationModel).title
                TaskTypeEnum.REI_US -> return (pl as ReiUsPresentationModel).title
                TaskTypeEnum.RFI -> return (pl as RFIPresentationModel).title
                TaskTypeEnum.TRANS_JOBSEEKER -> return (pl as TransJobseekerPresentationModel).title
                TaskTypeEnum.FTB_UP -> return (pl as FtbUpPresentationModel).title
                // This cast matches UpdateDortaVanTask. Its own title is null, but here the title
                // is taken from the payload.
                TaskTypeEnum.UPDATE_PAY_DEST -> return (pl as UpdateDortaVanPresentationModel).title
                // STUDY_REVIEW has a title branch, yet iconResId gives it 0, so getIcon returns
                // null for it.
                TaskTypeEnum.STUDY_REVIEW -> return (pl as QuanoLinPresentationModel).title
            }
            // This is reached only for a null type or a type without a branch above.
            return null
        }

    /**
     * Computes the number of whole days from the due date to the system date (positive when the task is overdue).
     *
     * @return the number of days, or Long.MIN_VALUE when there is no due date
     */
    open fun computeDaysUntilDue(): Long {
        // Runs the same calculation as calculateDaysUntilDue. Because this one is open, subclasses
        // can replace it without affecting that method.
        val due = getParsedDueDate() ?: return Long.MIN_VALUE
        val today = Calendar.getInstance()
        today.time = systemDate
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        return Math.round((today.time.time - due.time).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /**
     * Strings and drawables come from the application instance, so no Activity is needed to
     * resolve them.
     */
    val context: Context
        get() = DHSApplication.getInstance()

    companion object {
        @ColorInt
        private const val COLOR_DUE_SOON = -0x2bf7df
        @ColorInt
        private const val COLOR_DUE_LATER = -0xb5b5b6
    }

    /**
     * Stores the constructor arguments. The lazy values read task only on first access, which
     * comes after this block has run.
     */
    init {
        this.task = task
        this.systemDate = isisSystemDate
    }
}
