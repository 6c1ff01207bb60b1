/*
 * Exposes one provider entry, held in a string-keyed map, as read-only bindable properties for a
 * list row.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ProviderItemViewModel(private val jsData: Map<String, Any>) : BaseObservable() {

    /**
     * Each getter rereads the map, and a missing key or a value of the wrong type gives an empty
     * string or false.
     */
    @get:Bindable
    val provider: String
        get() = jsData["provider"] as? String ?: ""

    @get:Bindable
    val fee: String
        get() = jsData["fee"] as? String ?: ""

    @get:Bindable
    val subsidy: String
        get() = jsData["subsidy"] as? String ?: ""

    @get:Bindable
    val wasCCS: Boolean
        get() = jsData["wasCCS"] as? Boolean ?: false

}
