/*
 * Models a task keyed by the REVIEW_GUID value, which is read from the JSON data on each access,
 * with DUE_DATE shown as the description. It is read-only, invalid and incomplete, hands
 * ErdiDlsPresentationModel to the UI, and resets by posting a sticky start event. Two instances
 * are equal when their ids and review GUIDs match, and hashCode folds the same two fields.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiDlsPresentationModel
import org.json.JSONObject

class ErdiDLSTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

	val reviewGuid: String?
		get() = data?.optString("REVIEW_GUID")

	override val leftButtonText: String?
		get() = null

	override val description: String?
		get() = data?.optString("DUE_DATE")

	override val typeName: String
		get() = getString(StringResources.tasks_usdButton)

	override val payload: Any
		get() = ErdiDlsPresentationModel(this)

	override val isValid: Boolean
		get() = false

	override val isComplete: Boolean
		get() = false

	override val isReadOnly: Boolean
		get() = true

	constructor() : this(null, null, null)

	override fun reset() {
		StartTaskEvent(this).postSticky()
	}

	override fun equals(other: Any?): Boolean {
		return when {
			other === this -> true
			other is ErdiDLSTask -> !(
							!TextUtils.equals(reviewGuid, other.reviewGuid)) && idsEqual(other)
			else -> false
		}
	}

	override fun hashCode(): Int {
		var result = hashOf(id)
		// With id hash a and guid hash b, the result is 31*a + b, wrapping on Int overflow.
		result = 31 * result + hashOf(reviewGuid)
		return result
	}

}
