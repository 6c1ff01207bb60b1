/*
 * Gives TortaRexTask a caring details title from string resources, a description built from
 * dialogDescription(), and the user edit icon.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class TortaRexTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {
	
	private val title = context.getString(R.string.tasks_update_caring_details_title)
    /**
     * dialogDescription() is called once while the object is constructed, and its result is
     * formatted into the resource string, so displayInfo keeps returning that same text.
     */
    private val description = context.getString(R.string.tasks_update_caring_details_description, dialogDescription())
	
	override val iconResId: Int
            get() = R.string.fa_user_edit

	override val displayTitle: String
            get() = title	
	
	override val displayInfo: String
            get() = description
}
