/*
 * Models a task about a person. The CRN, NAME object, date of birth and link types are read from
 * the task's JSON data on each access. The name getters pass the NAME object to NameFormatter;
 * when org.json cannot read NAME as an object, they log the error and give an empty string.
 * Reading isComplete posts a ShowTasksEvent, while reset posts a StartTaskEvent for this task.
 * Equality rests on the id, full name and date of birth.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ImmuNotLinkedTaskPresentationModel
import app.shared.core.features.tasks.util.NameFormatter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class ImmunisationNotLinkedTask : DHSTask {

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    override val title: String get() = getString(StringResources.tasks_Do_it_later)

    override val typeName: String get() = getString(StringResources.tasks_Update)

    override val payload: Any get() = ImmuNotLinkedTaskPresentationModel(this)

    /**
     * Each read posts a ShowTasksEvent through postSticky and then reports the task as not
     * complete.
     */
    override val isComplete: Boolean get() {
        ShowTasksEvent().postSticky()
        return false
    }

    override val isReadOnly: Boolean get() {
        return false
    }

    override val isValid: Boolean get() {
        return false
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    val crn: String?
        get() {
            return data?.optString("CRN")
        }

    val firstName: String
        get() {
            return try {
                // getJSONObject throws JSONException when NAME is missing or is not an object; the
                // catch turns that into an empty string. A null formatter result also becomes
                // empty.
                val nameObject = data?.getJSONObject("NAME")
                NameFormatter.formatFirstName(nameObject).orEmpty()

            } catch (e: JSONException) {
                Logger.tag("ImmNotLinkedTask").error(e, "Failed to get first name.")
                ""
            }
        }


    val fullName: String
        get() {
            return try {
                val nameObject = data?.getJSONObject("NAME")
                NameFormatter.formatFullName(nameObject).orEmpty()

            } catch (e: JSONException) {
                Logger.tag("ImmNotLinkedTask").error(e, "Failed to get name.")
                ""
            }
        }

    /**
     * Upper-cases the formatted name with Locale.ENGLISH, so the result does not change with the
     * device locale.
     */
    fun getName(): String {
        return try {
            val nameObject = data?.getJSONObject("NAME")
            NameFormatter.formatName(nameObject).toUpperCase(Locale.ENGLISH)

        } catch (e: JSONException) {
            Logger.tag("ImmNotLinkedTask").error(e, "Failed to get name.")
            ""
        }
    }

    val dateOfBirth: String?
        get() {
            return data?.optString("DATEOFBIRTH")
        }

    /**
     * Builds a new array on each read. The FTB link type goes first, then the CCS one, and either
     * is skipped when null or empty. For FTB "A" and CCS "", the result is ["A"].
     */
    val linkTypes: JSONArray
        get() {
            val ftb = data?.optString("FTB_LINK_TYPE")
            val ccs = data?.optString("CCS_LINK_TYPE")

            val linkTypes = JSONArray()
            if (!TextUtils.isEmpty(ftb)) {
                linkTypes.put(ftb)
            }
            if (!TextUtils.isEmpty(ccs)) {
                linkTypes.put(ccs)
            }
            return linkTypes
        }

    /**
     * The check uses is, so a subclass instance such as ImmunisationLinkedErrorTask can compare
     * equal when the id, full name and date of birth match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImmunisationNotLinkedTask) return false
        return (idsEqual(other) &&
                TextUtils.equals(this.fullName, other.fullName) &&
                TextUtils.equals(this.dateOfBirth, other.dateOfBirth))
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(fullName)
        result = 31 * result + hashOf(dateOfBirth)
        return result
    }
}
