/*
 * Models an estimate required task whose text comes entirely from string resources. It can be
 * cancelled, and it reports removability only through enabled, which starts false and is not
 * changed in this class.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

// Estimate required task can be cancelled.
class EstimateRequiredTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) :
    DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private var enabled = false

    /**
     * Looked up in the task JSON on every read, and empty when FIN_YEAR is missing.
     */
    val finYear: String get() = optStringOrEmpty("FIN_YEAR")

    private val title = context.getString(R.string.tasks_estimate_required_title)
	
    private val description = context.getString(R.string.tasks_estimate_required_title)
	
    override fun getTitle(): String {
        return title
    }
	
    override fun isRemovable(): Boolean {
        return enabled
    }

    override fun isCancellable(): Boolean {
        return true
    }
	
	override val iconResId: Int
            get() = R.string.fa_money_bill_alt

	/**
	 * Shows the description field, which loads the same resource as title, so getTitle and
	 * displayTitle give equal text.
	 */
	override val displayTitle: String
            get() = description
}
