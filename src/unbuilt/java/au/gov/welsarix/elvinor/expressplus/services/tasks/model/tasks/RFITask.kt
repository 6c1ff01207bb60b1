/*
 * Presents one task JSON record as a card whose description is assembled from several string
 * resources on first request and then cached. Equality and hashing combine the inherited id with
 * benefit type, reviewGuid and REVIEW_ID, so a change in any of them makes the tasks differ.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class RFITask(context: Context, originalJson: JSONObject, type: TaskTypeEnum, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val iconRes : Int = R.string.fa_upload
    private val title: String = context.getString(R.string.tasks_rfi_title)
    /**
     * Built once on first use in a fixed order: opening text, an optional benefit sentence, the
     * date sentence, then the closing text. A blank BENEFIT_TYPE leaves just the opening, date and
     * closing parts.
     */
    private val description = lazy {
        val sb = StringBuilder()
        sb.append(context.getString(R.string.tasks_rfi_beginning))

        // isNotBlank treats whitespace-only values like empty ones, so a value of spaces yields
        // null and no benefit sentence.
        val benefitName = benefitType.takeIf { it.isNotBlank() }
        val reviewDate = formatDate()

        // The benefit sentence is only added when a benefit type is available
        benefitName?.let { sb.append(" ${context.getString(R.string.tasks_rfi_benefit, it)}") }
        // The leading space separates each inserted sentence from the text before it, while the
        // closing resource is appended without one.
        sb.append(" ${context.getString(R.string.tasks_rfi_date, reviewDate)}")

        sb.append(context.getString(R.string.tasks_rfi_end))

        sb.toString()
    }

    /**
     * Read from the JSON on every access rather than cached, unlike the description.
     */
    val benefitType: String
        get() = optStringOrEmpty("BENEFIT_TYPE")
    val reviewId: String
        get() = optStringOrEmpty("REVIEW_ID")

    override fun getDisplayInfo(): String = description.value
    override fun getIconResId(): Int = iconRes
    override fun getDisplayTitle(): String = title

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is RFITask)
            return false

        return isSameTaskId(other) &&
                TextUtils.equals(benefitType, other.benefitType) &&
                TextUtils.equals(reviewGuid, other.reviewGuid) &&
                TextUtils.equals(reviewId, other.reviewId)
    }

    /**
     * Covers exactly the four values equals compares, each folded in with a factor of 31.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(benefitType)
        result = 31 * result + hashOf(reviewGuid)
        result = 31 * result + hashOf(reviewId)
        return result
    }
}
