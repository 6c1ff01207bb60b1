/*
 * Wraps one required-document entry from the JavaScript layer, reading its description, upload
 * flag and status live from the map and dispatching its onTapped action on click.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * This view model is just a wrapper around the JavaScript data model.
 */
class RequiredDocumentViewModel(private val jsData: Map<String, Any>) : BaseObservable() {
    @get:Bindable
    val description: String
        get() = jsData["description"] as? String ?: ""

    @get:Bindable
    val isUploaded: Boolean
        get() = jsData["isUploaded"] as? Boolean ?: false

    @get:Bindable
    val status: String
        get() = jsData["status"] as? String ?: ""

    private val onTapped: String?
        get() = jsData["onTapped"] as? String

    /**
     * With no onTapped string in the map, a click does nothing.
     */
    fun onClick() {
        onTapped?.let { JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", it) }
    }

    companion object {
        /**
         * Casts an untyped script value to a string-keyed map; a value that is not a Map throws
         * ClassCastException.
         */
        fun fromJavaScript(jsData: Any) = RequiredDocumentViewModel(jsData as Map<String, Any>)
    }
}
