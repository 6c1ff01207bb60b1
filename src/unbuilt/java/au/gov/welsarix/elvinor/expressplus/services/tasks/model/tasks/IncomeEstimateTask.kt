/*
 * Models an income estimate task for one financial year, read from FIN_YEAR, that can be cancelled
 * but not removed. Each time the task is asked whether it is reviewable, it posts a sticky
 * RemoveTaskEvent for itself, so simply querying that method fires the event. Equality and hashing
 * both rest on the financial year and the task id.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.RemoveTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class IncomeEstimateTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val removeLabel: String = context.getString(R.string.bm_task_remove)
    private val title = context.getString(R.string.tasks_income_estimate)
	
    private val description = context.getString(R.string.tasks_income_estimate_description)
	
    override fun getTitle(): String {
        return "Provide your income estimate"
    }

    override fun isRemovable(): Boolean {
        return false
    }

    override fun isReviewable(): Boolean {
        // Posted on every call, so repeated checks post the event again.
        RemoveTaskEvent(this).postSticky()
        return true
    }


    override fun isCancellable(): Boolean {
        return true
    }

    // Financial year shown as "<start - 1> - <start>"
    val finYearRange: String get() = "${finYearStartYear - 1} - $finYearStartYear"
    /**
     * toInt throws NumberFormatException when FIN_YEAR is empty or is not a whole number. For
     * "2024", finYearRange gives "2023 - 2024".
     */
    val finYearStartYear: Int get() = finYear.toInt()

    val finYear: String get() = optStringOrEmpty("FIN_YEAR")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IncomeEstimateTask) return false

        return TextUtils.equals(finYear, other.finYear) && isSameTaskId(other)
    }

    override fun hashCode(): Int {
        // Starts from finYear and folds in id with the usual factor of 31, covering the same two
        // values that equals compares.
        var result = finYear.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
	
	override val iconResId: Int
            get() = R.string.fa_money_bill_alt

	override val displayTitle: String
            get() = title	
	
	override val displayInfo: String
            get() = description	
	

    override val errorMessage: String
        get() = removeLabel
}
