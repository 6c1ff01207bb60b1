/*
 * Chooses a jobseeker task's title and description once, at construction, by matching BENEFIT_TYPE
 * exactly against "YAL/AUS". Any other value, including a missing field read as empty, gets the
 * general jobseeker string.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/**
 * Jobseeker task; the student wording is used when the benefit type is YAL/AUS.
 */
class JobseekerTitleTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    val benefitType: String get() = optStringOrEmpty("BENEFIT_TYPE")

	/**
	 * isYalAus can run here even though it is declared later, because benefitType is a getter over
	 * the JSON with no backing field that could still be unset.
	 */
	private val title = if (isYalAus()) {
        context.getString(R.string.tasks_trans_jobseeker_title_student)
    } else {
        context.getString(R.string.tasks_trans_jobseeker_title)
    }
	
    /**
     * Uses the same two resources as title, so displayInfo and displayTitle show matching text.
     */
    private val description = if (isYalAus()) {
        context.getString(R.string.tasks_trans_jobseeker_title_student)
    } else {
        context.getString(R.string.tasks_trans_jobseeker_title)
    }

	override val iconResId: Int
            get() = R.string.fa_calendar_exclamation

	override val displayTitle: String
            get() = title
			
	override val displayInfo: String
            get() = description

    fun isYalAus() = benefitType == "YAL/AUS"
}
