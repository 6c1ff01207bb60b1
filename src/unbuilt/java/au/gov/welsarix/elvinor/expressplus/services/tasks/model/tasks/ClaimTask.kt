/*
 * Models a claim task built from task JSON. The benefit type, claim id and due date are read from
 * named keys through the base class's optStringOrEmpty. The title, description and icon shown to
 * the user are built once, when the object is constructed. Equality and hashing rest on the claim
 * id together with the task id.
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

class ClaimTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
        const val BENEFIT_TYPE = "BENEFIT_TYPE"
        const val CLAIM_ID = "CLAIM_ID"
        const val CLAIM_DUE_DATE = "CLAIM_DUE_DATE"
    }

    /**
     * Formatted during construction, so the benefit type is read from the JSON already handed to
     * the base class. The resource string is the pattern, and its placeholder receives the benefit
     * type.
     */
    private val message = String.format(
        context.getString(R.string.tasks_claim_dls_description),
        this.getBenefitType()
    )
    val iconRes = R.string.fa_folder_open
    override fun getIconResId() = iconRes

    private val title = context.getString(R.string.tasks_claims)
    override fun getDisplayTitle() = title

    private val description = message
    override fun getDisplayInfo() = description
    fun getClaimId(): String = optStringOrEmpty(CLAIM_ID)

    fun getBenefitType(): String = optStringOrEmpty(BENEFIT_TYPE)
    override fun getDueDate(): String = optStringOrEmpty(CLAIM_DUE_DATE)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClaimTask) return false
        // TextUtils.equals counts two null claim ids as equal, and hashCode mixes in the same
        // claim id.
        return TextUtils.equals(this.getClaimId(), other.getClaimId()) &&
                this.isSameTaskId(other)
    }

    override fun hashCode(): Int = hashOf(id) * 31 + hashOf(this.getClaimId())
}
