/*
 * Turns a task into display values shared by the list row and the detail dialog: its title, icon,
 * due-date text, colours and visibilities. The due date is parsed lazily from the task's text. It
 * is then compared with the session's system date to get a signed day count, which drives both the
 * due wording and the urgent state. The init block posts the starting visibilities, which forces
 * that parse during construction. Colours and strings are read through the application context
 * rather than a passed-in one.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RaiTask
import au.gov.welsarix.centrelinkexpressplus.R
import bindingutils.VisibilityConverter
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class TaskPresentationModel(val task: DHSTask,
                                     val systemDate: Date) : BaseObservable(){
    var dueTextVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val dueTextVisibilityData: LiveData<Int> = dueTextVisibility
    private var overdueVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val overdueVisibilityData :LiveData<Int> = overdueVisibility
    /**
     * Null when the task has no due text or the text fails to parse.
     */
    val dueDate : Date? by lazy { parseDueDate() }
    val daysDue: Long by lazy {
        dueDate?.let { dueDate ->
            val now = Calendar.getInstance()
            now.time = systemDate
            // Cutting the time of day off makes the difference count whole calendar days. Rounding
            // to the nearest day absorbs an hour gained or lost at a daylight-saving change.
            now[Calendar.HOUR_OF_DAY] = 0
            now[Calendar.MINUTE] = 0
            now[Calendar.SECOND] = 0
            now[Calendar.MILLISECOND] = 0
            // Positive means overdue and negative means still ahead. For example, a due date at
            // the midnight two days before today gives 2, while a 23-hour span across a clock
            // change gives 23/24 ≈ 0.96, which rounds to 1.
            Math.round((now.time.time - dueDate.time).toDouble() / TimeUnit.DAYS.toMillis(1))
        } ?: Long.MIN_VALUE
    }
    val title = task.displayTitle
    /**
     * RAI tasks provide a separate due date for dialogs; every other type uses the task's own due
     * text.
     */
    val dueDateText by lazy {
        when(task.type){
            TaskTypeEnum.RAI -> (task as RaiTask).getDialogDueDate()
            else -> task.dueDate
        }

    }

    private val iconRes: Int = task.iconResId

    /**
     * Runs after the property initializers above, so dueDate and isUrgent are evaluated here and
     * both visibilities are posted once at construction.
     */
    init {
        dueTextVisibility.postValue(VisibilityConverter.toVisibility(dueDate != null))
        overdueVisibility.postValue(VisibilityConverter.toVisibility(isUrgent))
    }

    /**
     * For example, daysDue -1 gives "Due tomorrow - " followed by the date; values below -1 keep
     * the plain "Due " prefix.
     */
    open fun describeDue(): String {

        if (dueDate == null) {
            return ""
        }

        var prefix = "Due "

        if (daysDue == -1L) {
            prefix = "Due tomorrow - "
        } else if (daysDue == 0L) {
            prefix = "Due today - "
        } else if (daysDue == 1L) {
            prefix = "Due yesterday - "
        } else if (daysDue > 1) {
            prefix = "Due $daysDue days ago - "
        }

        return prefix + DateFormats.displayDateFormat.format(dueDate)
    }

    fun getTextColor() : Int{
        return if(isUrgent) {
            ContextCompat.getColor(context ,R.color.bt_error_color)
        }else{
            ContextCompat.getColor(context ,R.color.bt_DHS_black)
        }
    }

    fun getSubtitleColor()  : Int{
        return if(isUrgent) {
            ContextCompat.getColor(context ,R.color.bt_error_color)
        }else{
            ContextCompat.getColor(context ,R.color.bt_mid_grey)
        }
    }

    /**
     * Fills the placeholders of a string resource with the given arguments, read through the
     * application context.
     */
    fun formatString(res:Int,vararg format:String):String{
        return context.getString(res,*format)
    }

    fun getActionColor() :Int{
        return if(isUrgent) {
            ContextCompat.getColor(context ,R.color.bt_error_color)
        }else{
            ContextCompat.getColor(context ,R.color.bt_action_color)
        }
    }

    /**
     * A parse failure is logged and treated as no due date rather than thrown.
     */
    private fun parseDueDate(): Date? {
        dueDateText?.let {
            if(!it.isBlank()) {
                try {
                    return DateFormats.taskDateFormat.parse(dueDateText ?: "")
                } catch (e: ParseException) {
                    DhsLogger.tag("TaskPresentationModel").info(e,"Failed to parse $dueDateText")
                }
            }
        }

        return null
    }

    /**
     * True from the day before the due date onward, such as -1 (due tomorrow) or 5 (five days
     * late), so the error colour appears a day early.
     */
    val isUrgent: Boolean
        get() = daysDue >= -1

    companion object

    val context: Context
        get() = DHSApplication.getAppContext()
    /**
     * A resource id of 0 means the task has no icon; otherwise the id names a string resource.
     */
    val icon: String?
        get() = when (iconRes) {
            0 -> {
                null
            }
            else -> {
                context.getString(iconRes)
            }
        }
}
