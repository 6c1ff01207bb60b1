/*
 * Models a read-only task that is never complete and never valid. It carries SOA_GUID, INFO_TEXT
 * and DUE_DATE values from its JSON data, each read on access. Its payload is an
 * IncomeAndAssetsDlsPresentationModel, and it offers only the three-argument constructor.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.IncomeAndAssetsDlsPresentationModel
import org.json.JSONObject

class IncomeAndAssetsDlsTask : DHSTask {

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    val soaGuid: String?
        get() = data?.optString("SOA_GUID")

    val infoText: String?
        get() = data?.optString("INFO_TEXT")

    override val typeName: String get() = getString(StringResources.tasks_usdButton)

    /**
     * The DUE_DATE value serves as the description. It is null only when data is null.
     */
    override val description get() = data?.optString("DUE_DATE")

    override val title: String? get() {
        return null
    }

    override val payload: Any get() = IncomeAndAssetsDlsPresentationModel(this)

    override val isComplete: Boolean get() {
        return false
    }

    override val isReadOnly: Boolean get() {
        return true
    }

    override val isValid: Boolean get() {
        return false
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    /**
     * All four values must match. equals and hashCode use the same id, SOA_GUID, description and
     * INFO_TEXT, so equal tasks get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IncomeAndAssetsDlsTask) return false
        return (
                idsEqual(other) &&
                        TextUtils.equals(soaGuid, other.soaGuid) &&
                        TextUtils.equals(description, other.description) &&
                        TextUtils.equals(infoText, other.infoText)
                )
    }


    /**
     * Folds each value in turn: ((hashOf(id) * 31 + hashOf(soaGuid)) * 31 + hashOf(description)) *
     * 31 + hashOf(infoText).
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(soaGuid)
        result = 31 * result + hashOf(description)
        result = 31 * result + hashOf(infoText)
        return result
    }
}
