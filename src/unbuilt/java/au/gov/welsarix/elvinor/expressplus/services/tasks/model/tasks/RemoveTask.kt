/*
 * Represents a task that is cancellable but not removable, and whose start step posts nothing. OK
 * is its start label and R.string.bm_task_remove its error message. The removal signal comes from
 * getIsReviewable instead, and equality depends only on class and task id.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.RemoveTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class RemoveTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    override fun getIsRemovable() = false

    override fun getIsCancellable() = true

    override fun postStartTaskEvent() = Unit

    /**
     * Every call posts another sticky RemoveTaskEvent for this task before returning true. Merely
     * reading the flag therefore raises the event.
     */
    override fun getIsReviewable(): Boolean {
        RemoveTaskEvent(this).postSticky()
        return true
    }

    override fun getStartLabel() = PRIMARY_LABEL

    override fun getErrorMessage() = SECONDARY_LABEL

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RemoveTask) {
            return false
        }
        return isSameTaskId(other)
    }

    /**
     * Only the id contributes, so a hash of 5 gives 31*5 = 155.
     */
    override fun hashCode(): Int {
        var result: Int = hashOf(id)
        result = 31 * result
        return result
    }

    private val PRIMARY_LABEL = context.getString(R.string.ok)
    private val SECONDARY_LABEL = context.getString(R.string.bm_task_remove)
}
