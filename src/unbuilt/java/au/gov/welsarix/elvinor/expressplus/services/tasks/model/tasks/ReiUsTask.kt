/*
 * Models a task with a fixed title, description, phone icon and start button label, all read from
 * string resources at construction. Starting it posts no start-task event. Two instances are equal
 * exactly when isSameTaskId holds, and the hash is built from id alone.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class ReiUsTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    /**
     * Returning Unit replaces whatever event the base class would post when this task is started.
     */
    override fun postStartTaskEvent() = Unit

    private val description = context.getString(R.string.tasks_ReiUsDescription)
    override fun getDisplayInfo() = description

    val iconRes = R.string.fa_phone
    override fun getIconResId() = iconRes

    private val title = context.getString(R.string.tasks_reiUsTitle)
    override fun getDisplayTitle() = title

    private val buttonText = context.getString(R.string.tasks_reiButton)
    override fun getStartLabel() = buttonText

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReiUsTask) return false
        return this.isSameTaskId(other)
    }

    override fun hashCode(): Int = hashOf(id)
}
