/*
 * Presents one child from a script-supplied map as display text. On tap, it forwards the child's
 * CRN to a script action when the map allows editing. Missing fields show as empty strings.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable

import app.common.core.main.JsEngineHolder

class ChildViewModel(private val context: Context, private val childDetails : Map<String, Any?>?) : BaseObservable() {
    private val childCrn
        get() = childDetails?.get("crn")?.toString() ?: ""
    private val childName
        get() = childDetails?.get("name")?.toString() ?: ""
    private val childDob
        get() = childDetails?.get("dob")?.toString() ?: ""
    private val childEducationLevel
        get() = childDetails?.get("educationLevel")?.toString() ?: ""

    fun getChildDetails(): String {
        return childName +
                " \n\nCRN $childCrn" +
                " \nDOB $childDob" +
                " \nEducation Level $childEducationLevel"
    }

    fun onClicked() {
        // The non-null cast throws if childDetails is null or lacks a Boolean "canEdit".
        val canEdit = childDetails?.get("canEdit") as Boolean
        if(canEdit){
            val onTapped = childDetails["onTapped"] as String
            // The script action named by "onTapped" receives the child's CRN as its argument.
            JsEngineHolder.engine().dispatchAction("dhs-child-schooling", onTapped, childCrn)
        }
    }
}
