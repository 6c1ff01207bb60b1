/*
 * Exposes one grandchild's JS data map as bindable read-only fields and sends its tap action back
 * to the JS engine.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GnpGrandchildDetailsViewModel(private val jsData: Map<String, Any>) : BaseObservable() {
    /**
     * Each getter reads the map again on every call and falls back to an empty string or false
     * when the key is missing or holds another type.
     */
    @get:Bindable
    val crn
        get() = jsData["crn"] as? String ?: ""
    @get:Bindable
    val name
        get() = jsData["name"] as? String ?: ""
    @get:Bindable
    val dob
        get() = jsData["dob"] as? String ?: ""
    @get:Bindable
    val isCompleted
        get() = jsData["completed"] as? Boolean ?: false

    fun onClick() {
        // Unlike the getters, this has no fallback: a missing or non-string onTapped makes the
        // cast throw.
        JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsData["onTapped"] as String)
    }

    companion object {
        fun fromJavaScript(jsData: Any): GnpGrandchildDetailsViewModel {
            val map = jsData as Map<String, Any>
            return GnpGrandchildDetailsViewModel(map)
        }
    }
}
