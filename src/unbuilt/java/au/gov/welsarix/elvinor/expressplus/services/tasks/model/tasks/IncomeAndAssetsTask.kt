/*
 * Describes an income and assets task with an upload icon, a fixed title resource and a SOA_GUID
 * value read from its JSON. Two instances are equal only when the task id, SOA_GUID, due date and
 * info text all match. hashCode folds those same four values.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class IncomeAndAssetsTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    fun getSoaGuid() = optStringOrEmpty("SOA_GUID")

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IncomeAndAssetsTask) {
            return false
        }
        return isSameTaskId(other) &&
            getSoaGuid().equals(other.getSoaGuid()) &&
            dueDate.equals(other.dueDate) &&
            infoText.equals(other.infoText)
    }

    /**
     * Each step multiplies by 31 before adding the next hash. Hashes 1, 2, 3 and 4 give 33, then
     * 1026, then 31*1026+4 = 31810.
     */
    override fun hashCode(): Int {
        var result: Int = hashOf(id)
        result = 31 * result + hashOf(getSoaGuid())
        result = 31 * result + hashOf(dueDate)
        result = 31 * result + hashOf(infoText)
        return result
    }

    @StringRes
    private val ICON = R.string.fa_upload

    private val TITLE = context.getString(R.string.tasks_income_and_assets_title)
}
