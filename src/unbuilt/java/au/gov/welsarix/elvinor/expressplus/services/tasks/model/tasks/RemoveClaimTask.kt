/*
 * Models a claim task that the user cancels rather than removes: isRemovable is false,
 * isCancellable is true, and the removal confirmation wraps the base class's text in a
 * claim-specific message. Title and description come from the JSON, with a fallback title, and are
 * fixed at construction. Equality rests on the DLS code plus the task id.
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

class RemoveClaimTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
        const val BENEFIT_TYPE = "BENEFIT_TYPE"
        const val CLAIM_ID = "CLAIM_ID"
        const val DESCRIPTION = "DESCRIPTION"
        const val DLS_CODE = "DLS_CODE"
        const val DOCID = "DOCID"
    }

    /**
     * Returns the remove button label as the error message. The function reads the field only when
     * called, after construction, so its place above the field's declaration does not matter.
     */
    override fun getErrorMessage() = buttonText
    private val buttonText = context.getString(R.string.bm_task_remove)

    override fun isRemovable() = false
    override fun isCancellable() = true
    override fun getRemoveConfirmation() = confirmText
    /**
     * super.getRemoveConfirmation() is called during construction, and its text fills the
     * placeholder of the claim confirmation message.
     */
    private val confirmText = context.getString(
        R.string.tasks_claim_confirm_message,
        super.getRemoveConfirmation()
    )

    /**
     * An empty benefit type falls back to the upload-document string.
     */
    private val subtitle = this.getBenefitType().ifEmpty {
            context.getString(R.string.tasks_upload_document)
    }
    override fun getDisplayTitle() = subtitle

    /**
     * The regex matches only the literal lowercase "<br>". For example, "A<br>B" becomes "A", a
     * blank line, then "B", while "<BR>" or "<br/>" stay as written.
     */
    private val formattedDescription = this.getDescription().replace(Regex("<br>"), "\n\n")
    override fun getDisplayInfo() = formattedDescription

    val iconRes = R.string.fa_upload
    override fun getIconResId() = iconRes

    fun getClaimId(): String = optStringOrEmpty(CLAIM_ID)

    fun getBenefitType(): String = optStringOrEmpty(BENEFIT_TYPE)

    fun getDescription() = optStringOrEmpty(DESCRIPTION)

    fun getDlsCode() = optStringOrEmpty(DLS_CODE)

    fun getDocId() = optStringOrEmpty(DOCID)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveClaimTask) return false
        return TextUtils.equals(this.getDlsCode(), other.getDlsCode()) &&
                this.isSameTaskId(other)
    }

    override fun hashCode(): Int = hashOf(id) * 31 + hashOf(this.getDlsCode())
}
