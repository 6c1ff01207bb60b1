/*
 * Presents one task JSON record as a card with a title and icon fixed at construction and a
 * description built once, on first request, around a day-month-year date. Tasks match when their
 * CLAIM_ID values are equal and the inherited id check passes.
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

class RebookAppointmentTask(context: Context, originalJson: JSONObject, type: TaskTypeEnum, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val iconRes: Int = R.string.fa_calendar_exclamation
    private val title: String = context.getString(R.string.tasks_rebook_appointment_title)

    /**
     * Lazy, so the date is formatted only when getDisplayInfo is first called and the string is
     * reused afterwards.
     */
    private val descriptionLazy = lazy {
        val date = formatDate(sdf = DateFormats.SDF_DD_MMM_YYYY)
        context.getString(R.string.tasks_rebook_appointment_description, date)
    }

    val claimId: String
        get() = optStringOrEmpty("CLAIM_ID")

    override fun getDisplayInfo(): String = descriptionLazy.value
    override fun getIconResId(): Int = iconRes
    override fun getDisplayTitle(): String = title

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is RebookAppointmentTask)
            return false

        // claimId is compared first, so isSameTaskId is reached only when the claim ids match.
        return TextUtils.equals(claimId, other.claimId) && isSameTaskId(other)
    }

    /**
     * Mirrors equals: with hashOf(id)=4 and hashOf(claimId)=9 the result is 31*4+9 = 133.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(claimId)
        return result
    }
}
