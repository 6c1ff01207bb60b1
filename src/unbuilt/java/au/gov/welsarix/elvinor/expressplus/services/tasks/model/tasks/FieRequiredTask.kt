/*
 * Models a task that is due by a date taken from FIE_DUE_DATE, which replaces the base dueDate.
 * Two instances count as equal when their due dates match and isSameTaskId agrees. hashCode draws
 * on the id and that same due date, so both methods look at the same date value.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class FieRequiredTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val title = context.getString(R.string.tasks_fie_required_title)
	
    /**
     * Formats the result of dialogDescription() into the resource string once, at construction,
     * and displayInfo returns that stored text.
     */
    private val description = context.getString(R.string.tasks_fieRequiredDescription, dialogDescription())
    private val buttonLabel = context.getString(R.string.tasks_fie_button)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FieRequiredTask) return false

        // TextUtils.equals treats two null values as equal, and an empty due date on both sides
        // also matches.
        return TextUtils.equals(dueDate, other.dueDate) && isSameTaskId(other)
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(dueDate)
        return result
    }
	
	override val iconResId: Int
            get() = R.string.fa_money_bill_alt

	override val displayTitle: String
            get() = title		
    override val dueDate: String
        get() = optStringOrEmpty("FIE_DUE_DATE")	
		
	override val displayInfo: String
            get() = description
            
    override fun getStartLabel(): String {
        return buttonLabel
    }
}
