/*
 * Supplies display text for a partner combined claim task, preferring the title and info sent with
 * the task and using fixed English text when either is empty. Its guid comes from SOA_GUID.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/*
    Task to review information received from a partner
    as part of a combined claim.
 */
class PartnerCombinedClaimTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

	
    private val title = if (getTitle().isEmpty()) "Task for combined partner claim" else getTitle() // Default text unless a title is provided.
    /**
     * Uses the same fallback as title: an empty infoText gives the fixed review message, which is
     * worked out once at construction.
     */
    private val description = if (infoText.isEmpty()) "Review the information provided by your partner for your claim" else infoText
	
	override val iconResId: Int
            get() = R.string.fa_file_alt

	override val displayTitle: String
            get() = title	
	
	override val displayInfo: String
            get() = description
	
    /**
     * Gives an empty string when SOA_GUID is absent.
     */
    override val guid: String
        get() = optStringOrEmpty("SOA_GUID")
}
