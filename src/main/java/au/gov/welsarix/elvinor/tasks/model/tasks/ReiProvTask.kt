/*
 * Represents a read-only task that carries a provider organisation name and phone number from its
 * JSON data. Each read of payload builds a new ReiProvPresentationModel. reset posts a sticky
 * ShowTasksEvent rather than a StartTaskEvent for this task. Equality requires both provider
 * strings to match and idsEqual to hold, and hashCode folds the id, name and phone number in that
 * order.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiProvPresentationModel
import org.json.JSONObject

class ReiProvTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_reiButton)

    override val payload: Any
        get() = ReiProvPresentationModel(this)

    override val title: String? = null

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        // The event takes no argument, so unlike a StartTaskEvent it carries no reference to this
        // task.
        ShowTasksEvent().postSticky()
    }

    fun getProviderOrgName(): String? {
        return data?.optString("PROVIDER_ORG_NAME")
    }

    fun getProviderPhoneNo(): String? {
        return data?.optString("PROVIDER_PHONE_NO")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ReiProvTask) return false

        val task = o as ReiProvTask?

        val providerOrgNameEquals = TextUtils.equals(getProviderOrgName(), task!!.getProviderOrgName())
        // The phone number is compared as exact text, so the same number written with different
        // spacing or punctuation makes the tasks unequal.
        val providerPhoneNoEquals = TextUtils.equals(getProviderPhoneNo(), task.getProviderPhoneNo())

        // && stops early, so idsEqual runs only when both provider strings match.
        return providerOrgNameEquals && providerPhoneNoEquals && idsEqual(task)

    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getProviderOrgName())
        result = 31 * result + hashOf(getProviderPhoneNo())
        return result
    }
}
