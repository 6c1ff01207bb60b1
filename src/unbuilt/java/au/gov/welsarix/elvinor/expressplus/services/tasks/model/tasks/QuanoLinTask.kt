/*
 * Wraps one task JSON record as a card: title and icon are resolved at construction, the
 * description is formatted with a day-month-year pattern only on first request and then cached,
 * and equality and hashing combine the inherited id check with REVIEW_ID.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class QuanoLinTask(context: Context, originalJson: JSONObject, type: TaskTypeEnum, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val iconRes: Int = R.string.fa_book
    private val title: String = context.getString(R.string.tasks_usd_title)

    /**
     * Kotlin's lazy runs this block once, on the first getDisplayInfo call, and later calls reuse
     * the same string.
     */
    private val description = lazy {
        val reviewPeriodEnd = formatDate(sdf = DateFormats.SDF_DD_MMM_YYYY)
        context.getString(R.string.tasks_usd_text, reviewPeriodEnd)
    }

    override fun getDueDate(): String = optStringOrEmpty("ASSESSMENT_DUE_DATE")
    val reviewId: String
        get() = optStringOrEmpty("REVIEW_ID")

    override fun getDisplayInfo(): String = description.value
    override fun getIconResId(): Int = iconRes
    override fun getDisplayTitle(): String = title

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is QuanoLinTask)
            return false

        return isSameTaskId(other) && TextUtils.equals(reviewId, other.reviewId)
    }

    /**
     * Folds in the same values that equals compares, so equal tasks share a hash; for example
     * hashOf(id)=2 and hashOf(reviewId)=5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = result * 31 + hashOf(reviewId)
        return result
    }
}
