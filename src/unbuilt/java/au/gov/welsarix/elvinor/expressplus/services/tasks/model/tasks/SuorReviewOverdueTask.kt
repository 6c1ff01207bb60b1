/*
 * Models an overdue review task. Its title and message come from the base class's title and info
 * text when those are non-empty, otherwise from string resources. Both are chosen once at
 * construction, and the class keeps the base class's equality and hashing.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class SuorReviewOverdueTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    /**
     * The fallback message fills its placeholder with a date produced by the base class's
     * formatDate in the SDF_DD_MMM_YYYY pattern.
     */
    private val message = this.getInfoText().ifEmpty {
        context.getString(
            R.string.tasks_suor_review_overdue_message,
            formatDate(format = DateFormats.SDF_DD_MMM_YYYY)
        )
    }
    override fun getDisplayInfo() = message

    val iconRes = R.string.fa_home
    override fun getIconResId() = iconRes

    private val title = this.getTitle().ifEmpty {
        context.getString(R.string.tasks_suor_review_overdue_title)
    }
    override fun getDisplayTitle() = title
}
