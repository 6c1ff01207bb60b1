/*
 * Models a review task that shows the base class's info text and title when they are non-empty,
 * and fixed resource strings otherwise, with a home icon. Both values are chosen once at
 * construction, and equality is left to the base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class SuorReviewTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
    }

    /**
     * ifEmpty replaces only an empty string, so info text made only of spaces is shown as it is.
     */
    private val message = this.getInfoText().ifEmpty {
        context.getString(R.string.tasks_suor_review_message)
    }
    override fun getDisplayInfo() = message

    val iconRes = R.string.fa_home
    override fun getIconResId() = iconRes

    private val title = this.getTitle().ifEmpty {
        context.getString(R.string.tasks_suor_review_title)
    }
    override fun getDisplayTitle() = title
}
