/*
 * Models a read-only task that is never complete and never valid. Its only text is the
 * FIE_DUE_DATE value from its JSON data, exposed as description. Its payload is an
 * FtbReqPresentationModel, and equals and hashCode both use the id and that description, so equal
 * tasks hash alike.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbReqPresentationModel
import org.json.JSONObject

class FieReqTask : DHSTask {

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    override val title: String? get() {
        return null
    }

    /**
     * Null when data is null. A missing key gives an empty string, which TextUtils.equals treats
     * as different from null.
     */
    override val description get() = data?.optString("FIE_DUE_DATE")

    override val typeName: String get() = getString(StringResources.tasks_fieButton)

    override val payload: Any get() = FtbReqPresentationModel(this)

    override val isComplete get() = false

    override val isReadOnly get() = true

    override val isValid get() = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FieReqTask) return false
        return (TextUtils.equals(description, other.description) && idsEqual(other))
    }

    /**
     * Folds in the values with the multiplier 31. If hashOf(id) were 2 and hashOf(description)
     * were 5, the result would be 31 * 2 + 5 = 67. Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(description)
        return result
    }
}
