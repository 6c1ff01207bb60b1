/*
 * Models a read-only task whose id and description come from the "ID" and "DUE_DATE" keys of its
 * JSON data rather than from constructor arguments. Its payload is an
 * UpdateTortaRexPresentationModel built on every read. TaskPresentationModel parses the
 * description as this task's due date. Calling reset posts a StartTaskEvent, and equality needs
 * both matching ids and idsEqual.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.UpdateTortaRexPresentationModel

import org.json.JSONObject

class UpdateTortaRexTask : DHSTask {
    /**
     * The id passed to the constructor is ignored by this getter. It is null when data is null,
     * and org.json's optString gives "" when the key is missing.
     */
    override val id: String?
        get() = data?.optString("ID")

    override val typeName: String
        get() = getString(R.string.bm_task_start)

    override val payload: Any
        get() = UpdateTortaRexPresentationModel(this)

    override val isValid: Boolean
        get() = false

    override val isComplete: Boolean
        get() = false

    override val isReadOnly: Boolean
        get() = true

    override val title: String?
        get() = null

    /**
     * TaskPresentationModel reads this as the due-date text and parses it with the server date
     * format. A missing key yields "", which that parse then rejects.
     */
    override val description: String?
        get() = data?.optString("DUE_DATE")

    /**
     * Creates a task with no id, type or data, so id and description both read as null.
     */
    constructor() : this(null, null, null)
    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UpdateTortaRexTask) {
            return false
        }
        // Both the id taken from data and idsEqual must agree. TextUtils.equals treats two null
        // ids as equal.
        return TextUtils.equals(id, other.id) && idsEqual(other)
    }

    override fun hashCode(): Int {
        // The result is 32 times hashOf(id), wrapping on Int overflow. For example, a hashOf(id)
        // of 3 gives 96.
        return hashOf(id) * 31 + hashOf(id)
    }
}
