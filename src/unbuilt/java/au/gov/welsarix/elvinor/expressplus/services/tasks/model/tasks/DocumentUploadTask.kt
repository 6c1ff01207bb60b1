/*
 * Models a document upload task. The display description comes from the DESCRIPTION key and the
 * title from the base class's info text, both taken once at construction. The DLS code, document
 * id and SOA GUID getters read their keys on each call. Two instances are equal when they share a
 * DLS code and pass isSameTaskId.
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

class DocumentUploadTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
        const val DESCRIPTION = "DESCRIPTION"
        const val DLS_CODE = "DLS_CODE"
        const val DOCID = "DOCID"
        const val SOA_GUID = "SOA_GUID"
    }

    private val description = getDescription()
    override fun getDisplayInfo() = description

    val iconRes = R.string.fa_upload
    override fun getIconResId() = iconRes

    private val title = getInfoText()
    override fun getDisplayTitle() = title
    fun getDescription() = optStringOrEmpty(DESCRIPTION)

    fun getDlsCode() = optStringOrEmpty(DLS_CODE)

    fun getDocId() = optStringOrEmpty(DOCID)

    fun getSoaGuid() = optStringOrEmpty(SOA_GUID)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DocumentUploadTask) return false
        // TextUtils.equals treats two null codes as equal, and hashCode below mixes in the same
        // DLS code, so equal tasks keep matching hashes.
        return TextUtils.equals(this.getDlsCode(), other.getDlsCode()) &&
                this.isSameTaskId(other)
    }

    override fun hashCode(): Int = hashOf(id) * 31 + hashOf(this.getDlsCode())

}
