/*
 * Holds a read-only task that is never valid and never complete; its description is the DUE_DATE
 * text from its JSON data. payload builds a new TransJobseekerPresentationModel over the task on
 * each read, and reset posts a sticky StartTaskEvent. Equality and hashing rest only on idsEqual
 * and hashOf(id), so the due date plays no part.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.TransJobseekerPresentationModel
import org.json.JSONObject

/**
 * The constructor has no default arguments, so each caller supplies id, type and data, even when
 * they are null.
 */
class TransJobseekerTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_usdButton)

    override val payload: Any
        get() = TransJobseekerPresentationModel(this)

    override val title: String? = null

    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is TransJobseekerTask) return false

        // Reached only after the is check, so the cast cannot fail and the !! below cannot throw.
        val task = o as TransJobseekerTask?

        return idsEqual(task!!)

    }

    /**
     * Like equals, this ignores data, so tasks that differ only in DUE_DATE share a hash.
     */
    override fun hashCode(): Int {
        return hashOf(id)
    }
}
