/*
 * Models a grant task that cannot be removed and shows a fixed title and folder icon. It exposes
 * the SOA GUID read from the JSON. Equality needs the base guid, the SOA GUID and the task id to
 * match.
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

class JspGrantTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
        const val SOA_GUID = "SOA_GUID"
    }

    override fun isRemovable() = false
    fun getSoaGuid() = optStringOrEmpty(SOA_GUID)
    val iconRes = R.string.fa_folder_open
    override fun getIconResId() = iconRes

    private val title = context.getString(R.string.tasks_claim_jsp_grant_title)
    override fun getDisplayTitle() = title

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JspGrantTask) return false
        return TextUtils.equals(this.guid, other.guid) &&
                TextUtils.equals(this.getSoaGuid(), other.getSoaGuid()) &&
                this.isSameTaskId(other)
    }

    /**
     * guid is compared in equals but not hashed here. A hash built from part of what equals checks
     * stays consistent; it only allows more collisions.
     */
    override fun hashCode(): Int = hashOf(id) * 31 + hashOf(this.getSoaGuid())
}
