/*
 * Represents a read-only task that is never valid and never complete, with no fields of its own
 * beyond those passed to the base class. Its payload is a new ReiUsPresentationModel built without
 * a reference to the task. reset posts a sticky ShowTasksEvent, and equality and hashing rest on
 * idsEqual and hashOf(id) alone.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiUsPresentationModel
import org.json.JSONObject

class ReiUsTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_reiButton)

    override val payload: Any
        get() = ReiUsPresentationModel()

    override val title: String? = null

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        ShowTasksEvent().postSticky()
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ReiUsTask) return false

        // Reached only after the is check, so the cast cannot fail and the !! below cannot throw.
        val task = o as ReiUsTask?

        return idsEqual(task!!)

    }

    override fun hashCode(): Int {
        return hashOf(id)
    }
}
