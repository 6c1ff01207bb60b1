/*
 * Presents one module card from a script map, reading each bindable value live from it and
 * dispatching the card's onTapped action on click.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * This view model is just a wrapper around the JavaScript data model.
 */
class ModuleCardViewModel(private val moduleCarsJsData: Map<String, Any>) : BaseObservable() {
    @get:Bindable
    val number: String
        get() = moduleCarsJsData["number"].let { it as? String ?: it?.toString() ?: "" }

    @get:Bindable
    val name: String
        get() = moduleCarsJsData["name"] as? String ?: ""

    @get:Bindable
    val isComplete: Boolean
        get() = moduleCarsJsData["complete"] == true

    @get:Bindable
    val status: String
        get() = moduleCarsJsData["status"] as? String ?: ""

    private val onTapped: String
        get() = moduleCarsJsData["onTapped"] as? String ?: ""

    fun onClick() {
        JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped)
    }
}
