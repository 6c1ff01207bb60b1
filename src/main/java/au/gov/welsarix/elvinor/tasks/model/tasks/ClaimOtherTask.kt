/*
 * Serves as the general claim task and the base for ClaimDLSTask: it reads benefit type, claim id
 * and description from the JSON data and prefixes the inherited label with a localized claim
 * heading. It reports itself complete, valid and editable. On reset it asks the
 * TasksPresentationModel singleton to confirm the selected task rather than posting a start event.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimOtherTaskPresentationModel
import org.json.JSONObject

/**
 * Concrete implementation of generic DHSTask.
 */

open class ClaimOtherTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    val benefitType: String?
        get() = data?.optString("BENEFIT_TYPE")

    val claimId: String?
        get() = data?.optString("CLAIM_ID")

    val descriptionText: String?
        get() = data?.optString("DESCRIPTION")

    override val leftButtonText: String?
        get() = null

    /**
     * For a base label L, the result is the prefix string, two newlines, then L.
     */
    override val label: String
        get() = getString(StringResources.tasks_claimOtherPrefix) +
                "\n\n${super.label}"

    override val typeName: String
        get() = getString(StringResources.tasks_Done)

    override val payload: Any
        get() = ClaimOtherTaskPresentationModel(this)

    override val isComplete: Boolean
        get() = true

    override val isReadOnly: Boolean
        get() = false

    override val isValid: Boolean
        get() = true

    constructor() : this(null, null, null)

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            else -> (other is DHSTask) &&
                    idsEqual(other)
        }
    }

    override fun hashCode(): Int {
        return hashOf(id)
    }

    override fun reset() {
        TasksPresentationModel.getInstance().confirmSelectedTask()
    }
}
