/*
 * Wraps one server task record as a child-care enrolment task, reading each field from the JSON
 * data on every access, so nothing is cached and null data makes every field null. The overrides
 * fix the task as read-only, valid and never complete, and they hand the UI a
 * CcsEnrolmentTaskPresentationModel built around this instance. Reset posts a sticky start event
 * rather than clearing any state.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsEnrolmentTaskPresentationModel
import org.json.JSONObject

class CcsEnrolmentTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    /**
     * optString gives an empty string, not null, when the key is absent; null only comes from
     * missing data.
     */
    val childName: String?
        get() = data?.optString("CHILD_NAME")

    val childCrn: String?
        get() = data?.optString("CHILD_CRN")

    val enrolId: String?
        get() = data?.optString("ENROL_ID")

    val serviceName: String?
        get() = data?.optString("SERVICE_NAME")

    val serviceId: String?
        get() = data?.optString("SERVICE_ID")

    override val leftButtonText: String?
        get() = null

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    override val isReadOnly: Boolean
        get() = true

    override val payload: Any
        get() = CcsEnrolmentTaskPresentationModel(this)

    override val isValid: Boolean
        get() = true

    override val isComplete: Boolean
        get() = false

    constructor() : this(null, null, null)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // The negated OR reduces to requiring equal ids, CRN, enrolment id and service id;
            // child and service names are never compared.
            other is CcsEnrolmentTask -> idsEqual(other) && !(
                            !TextUtils.equals(childCrn, other.childCrn) ||
                            !TextUtils.equals(enrolId, other.enrolId) ||
                            !TextUtils.equals(serviceId, other.serviceId)
                            )
            else -> false
        }
    }

    /**
     * Folds the same fields equals compares as ((h(id)*31+h(crn))*31+h(enrol))*31+h(service),
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(childCrn)
        result = 31 * result + hashOf(enrolId)
        result = 31 * result + hashOf(serviceId)
        return result
    }
}
