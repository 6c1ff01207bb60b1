/*
 * Presents one child's record from a JavaScript-supplied map, with each property falling back to
 * false or an empty string when the map is null or the entry is missing or of another type. A
 * click dispatches the action named by onTapped in the dhs-ccs-cta context, passing the child's
 * crn, only when canEdit is true.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.util.Log

class CsdChildViewModel(private val childDetails: Map<String, Any>?) : BaseObservable() {
    private val tag = "CsdChildViewModel"

    @get:Bindable
    val isCompleted: Boolean
        get() = (childDetails?.get("complete") as? Boolean) ?: false

    @get:Bindable
    val childName: String
        get() = (childDetails?.get("name") as? String) ?: ""

    @get:Bindable
    val childCrn: String
        get() = (childDetails?.get("crn") as? String) ?: ""

    @get:Bindable
    val childDob: String
        get() = (childDetails?.get("dob") as? String) ?: ""

    @get:Bindable
    val childEducationLevel: String
        get() = (childDetails?.get("educationLevel") as? String) ?: ""

    fun onClicked() {
        val canEdit = (childDetails?.get("canEdit") as? Boolean) ?: false

        if (canEdit) {
            // When canEdit is true, onTapped must be a String, or this cast throws.
            val onTapped = childDetails?.get("onTapped") as String
            val crn = childCrn

            Log.d(tag, "About to dispatchAction: $onTapped('$crn')")
            JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped, crn)
        }
    }
}
