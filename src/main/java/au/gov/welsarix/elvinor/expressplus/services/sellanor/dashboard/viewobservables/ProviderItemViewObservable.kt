/*
 * Wraps one provider entry's map as read-only bindable fields; a missing or wrongly typed entry
 * reads as an empty string, or false for wasCCS.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ProviderItemViewObservable(private val jsData: Map<String, Any>) : BaseObservable() {

    @get:Bindable
    val provider: String get() = jsData["provider"] as? String ?: ""

    @get:Bindable
    val subsidy: String get() = jsData["subsidy"] as? String ?: ""

    @get:Bindable
    val fee: String get() = jsData["fee"] as? String ?: ""

    @get:Bindable
    val wasCCS: Boolean get() = jsData["wasCCS"] as? Boolean ?: false
}
