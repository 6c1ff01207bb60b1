/*
 * Exposes one provider row from a JavaScript map for binding, where each getter reads the map on
 * access and falls back to false or an empty string when a key is missing or mistyped.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ProviderItemViewObservable(private val jsData: Map<String, Any>) : BaseObservable() {
    @get:Bindable
    val wasCCS: Boolean
        get() = (jsData["wasCCS"] as? Boolean) ?: false

    @get:Bindable
    val provider: String
        get() = (jsData["provider"] as? String) ?: ""

    @get:Bindable
    val fee: String
        get() = (jsData["fee"] as? String) ?: ""

    @get:Bindable
    val subsidy: String
        get() = (jsData["subsidy"] as? String) ?: ""
}
