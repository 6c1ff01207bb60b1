/*
 * Describes a student course end date task for display, keeping the title and message sent with
 * the task when they are present and falling back to fixed string resources when either is empty.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class CourseEndDateTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    /**
     * Both fallbacks are worked out once at construction, so displayTitle and displayInfo return
     * the same strings on every later read.
     */
    private val title = if (getTitle().isEmpty()) context.getString(R.string.tasks_student_course_end_date_title) else getTitle()
    private val description = if (infoText.isEmpty()) context.getString(R.string.tasks_student_course_end_date_message) else infoText
	
	override val iconResId: Int
            get() = R.string.fa_calendar

	override val displayTitle: String
            get() = title	
	
	override val displayInfo: String
            get() = description
}
