/*
 * Models a task about a person, read from the NAME object and DATEOFBIRTH in its JSON data. The
 * task is valid and editable but never complete. Its payload is an ImmuNotMetPresentationModel,
 * and reset posts a ShowTasksEvent instead of starting the task.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ImmuNotMetPresentationModel
import app.shared.core.features.tasks.util.NameFormatter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class ImmunisationNotMetTask : DHSTask {

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    /**
     * The task gives no title of its own: its row and dialog show its type's title.
     */
    override val title: String? get() {
        return null
    }

    override val typeName: String get() = getString(StringResources.tasks_GotIt)

    override val payload: Any get() = ImmuNotMetPresentationModel(this)

    override val isComplete get() = false

    override val isReadOnly get() = false

    override val isValid get() = true

    override fun reset() {
        ShowTasksEvent().postSticky()
    }

    /**
     * Formats the NAME object with NameFormatter and upper-cases it with Locale.ENGLISH. When NAME
     * is missing or is not an object, the JSONException is logged and null is returned.
     */
    fun getName(): String? {
        return try {
            val nameObject = data?.getJSONObject("NAME")
            NameFormatter.formatName(nameObject).toUpperCase(Locale.ENGLISH)

        } catch (e: JSONException) {
            Logger.tag("ImuNotMetTask").error(e, "Failed to get name.")
            null
        }

    }

    val dateOfBirth: String?
        get() {
            return data?.optString("DATEOFBIRTH")
        }

    /**
     * Calls getName on both tasks, so each comparison parses and formats the NAME objects again.
     * Two unreadable names are both null and so match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImmunisationNotMetTask) return false
        return (idsEqual(other) &&
                TextUtils.equals(this.getName(), other.getName()) &&
                TextUtils.equals(this.dateOfBirth, other.dateOfBirth))
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getName())
        result = 31 * result + hashOf(dateOfBirth)
        return result
    }
}
