/*
 * Gives a pay destination task its resource title and a user edit icon, leaving displayInfo and
 * all other behaviour to DHSTask.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class PayDestinationTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    /**
     * Loaded once at construction from the string resource, so later reads of displayTitle reuse
     * the same text.
     */
    private val title = context.getString(R.string.tasks_updateDortaVanTitle)

	override val iconResId: Int
            get() = R.string.fa_user_edit

	override val displayTitle: String
            get() = title
}
