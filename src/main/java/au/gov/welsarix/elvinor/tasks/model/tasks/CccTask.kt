/*
 * Models a read-only task whose assessment, due, extension and suspension details come from its
 * data for CccPresentationModel. Reading isComplete records the left-button action: it sets the
 * private flag, posts a StartTaskEvent and answers true, and wasLeftButtonPerformed reports that
 * flag afterwards. Nothing in the class clears the flag, and identity is the id plus the
 * assessment type.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CccPresentationModel

import org.json.JSONObject

class CccTask(id: String?, type: TaskTypeEnum?, data: JSONObject?)
    : DHSTask(id, type, data) {

    /**
     * Starts false and turns true only inside the isComplete getter; reset leaves it unchanged.
     */
    private var didPerformLeftButtonAction: Boolean = false

    val assessmentType: String? get() = data?.optString("ASSESSMENT_TYPE")
    val extendableDueDate: String? get() = data?.optString("EXTENDABLE_DUE_DATE")
    val suspendDate: String? get() = data?.optString("SUSPEND_DATE")
    /**
     * Only the text "true" in any letter case gives true; "yes", "1", a missing key and null data
     * all give false.
     */
    val canExtend: Boolean get() = data?.optString("CAN_EXTEND").toBoolean()
    val systemDate: String? get() = data?.optString("SYSTEM_DATE")

    constructor() : this(null, null, null)


    override val payload: Any get() {
        return CccPresentationModel(this)
    }

    override val isValid: Boolean = true

    override val isComplete: Boolean
        get() {
            // Set before the event is posted, so anything handling the StartTaskEvent already sees
            // wasLeftButtonPerformed as true.
            didPerformLeftButtonAction = true
            StartTaskEvent(this).postSticky()
            return true
        }

    override val isReadOnly: Boolean = true

    override val label: String
        get() = getString(StringResources.bm_task_remove)

    override val typeName: String
        get() = getString(StringResources.tasks_usdButton)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CccTask) {
            return false
        }
        return (TextUtils.equals(assessmentType, other.assessmentType)
                && idsEqual(other))
    }

    override fun hashCode(): Int {
        // Uses the same two values that equals compares, so tasks that are equal always hash
        // alike.
        return hashOf(id) * 31 + hashOf(assessmentType)
    }

    fun wasLeftButtonPerformed(): Boolean {
        return didPerformLeftButtonAction
    }

    override val description: String? get() = data?.optString("DUE_DATE")
}
