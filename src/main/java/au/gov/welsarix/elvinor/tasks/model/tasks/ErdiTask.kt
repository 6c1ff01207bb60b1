/*
 * Models a task with an extension option: canExtend is true only when CAN_EXTEND reads as "true"
 * and the left button action has not been taken. didPerformLeftButtonAction is the only mutable
 * state. Reading isComplete sets it and posts a sticky start event, and reset clears it and posts
 * again, so canExtend stays false after the first isComplete read until reset. Equality and
 * hashing use the id and the due-date description.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiPresentationModel
import org.json.JSONObject

/**
 * Concrete implementation of generic DHSTask.
 */

class ErdiTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    val extendableDueDate: String?
        get() = data?.optString("EXTENDABLE_DUE_DATE")

    val detail: String?
        get() = data?.optString("DETAIL")

    val suspendDate: String?
        get() = data?.optString("SUSPEND_DATE")

    /**
     * toBoolean on the nullable result is true only for "true" in any letter case, so null data or
     * a value such as "yes" gives false.
     */
    val canExtend: Boolean
        get() = data?.optString("CAN_EXTEND").toBoolean() && !didPerformLeftButtonAction

    val systemDate: String?
        get() = data?.optString("SYSTEM_DATE")

    /** Whether the review needs the customer's CART answers too (CART_REQUIRED). */
    val isCartRequired: Boolean
        get() = data?.optString("CART_REQUIRED").toBoolean()

    /**
     * Public and mutable, so other code can also set it; it plays no part in equals or hashCode.
     */
    var didPerformLeftButtonAction = false

    override val leftButtonText: String
        get() = getString(StringResources.tasks_ErdiNeedMoreTime)

    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val typeName: String
        get() = getString(StringResources.tasks_usdButton)

    override val payload: Any
        get() = ErdiPresentationModel(this)

    override val isValid: Boolean
        get() = true

    // Marks the left button action as taken and starts the task
    override val isComplete: Boolean
        get() {
            didPerformLeftButtonAction = true
            StartTaskEvent(this).postSticky()
            return true
        }

    override val isReadOnly: Boolean
        get() = true

    constructor() : this(null, null, null)

    override fun reset() {
        // Clearing the flag first lets canExtend return to CAN_EXTEND's value before the start
        // event is posted.
        didPerformLeftButtonAction = false;
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ErdiTask -> !(
                            !TextUtils.equals(description, other.description)
                                ) && idsEqual(other)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(description)
        return result
    }

}
