/*
 * Models an enrolment update task that can always be cancelled but is not removable, since enabled
 * starts false and nothing in this class changes it.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class EnrolmentUpdateTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private var enabled = false

    private val actionLabel = "Update"

    /**
     * Read from the task JSON on every access, giving an empty string when FIN_YEAR is absent.
     */
    val finYear: String get() = optStringOrEmpty("FIN_YEAR")
	private val title = context.getString(R.string.tasks_fie_enr_title)

	
    /**
     * Returns the fixed action label, while the resource title is used only by displayTitle.
     */
    override fun getTitle(): String {
        return actionLabel
    }

    override fun isRemovable(): Boolean {
        return enabled
    }

    override fun isCancellable(): Boolean {
        return true
    }
	
		
	override val iconResId: Int
            get() = R.string.fa_money_bill

	override val displayTitle: String
            get() = title
}
