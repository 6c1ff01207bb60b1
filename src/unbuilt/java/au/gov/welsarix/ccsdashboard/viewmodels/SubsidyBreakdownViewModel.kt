/*
 * Receives breakdown values pushed into its JsBinding-annotated properties and forwards them
 * either to bindable properties that notify data-binding observers or, for the provider list, to
 * the adapter. The js setters never write their own backing fields. The adapter must be assigned
 * before a list arrives, or that list goes nowhere.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsdashboard.JsDataMapper
import au.gov.welsarix.ccsdashboard.PropertyIds
import au.gov.welsarix.ccsdashboard.adapters.ProviderListAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class SubsidyBreakdownViewModel : BaseObservable() {

    var adapter: ProviderListAdapter? = null

    @Bindable
    var totalSubsidy : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.totalSubsidy)
        }

    @Bindable
    var dates : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.dates)
        }

    @Bindable
    var subsidyType : String = ""
        set(value) {
            // An empty value is ignored, so the last non-empty subsidy type stays in place and no
            // change is notified.
            if (value.isNotEmpty()) {
                field = value
                notifyPropertyChanged(PropertyIds.subsidyType)
            }
        }


    // The provider list is not stored; it is handed to the adapter on the UI thread.
    @JsBinding(module = "dhs-ccs-dashboard", path = "breakdown.breakdown")
    var jsProviders : ArrayList<Any>? = null
        set(value) {
            if (value == null)
                return

            // Wrapping and setItems run in a UI-thread coroutine, so the adapter is only touched
            // there. The adapter is read when the block runs, not when the setter is called.
            launch(UI) {
                adapter?.setItems(value.map { ProviderItemViewModel(JsDataMapper.toMap(it)) })
            }
        }


    @JsBinding(module = "dhs-ccs-dashboard", path = "breakdown.totalSubsidy")
    var jsTotalSubsidy : String = ""
        set(value) {
            totalSubsidy = value
        }

    @JsBinding(module = "dhs-ccs-dashboard", path = "breakdown.week")
    var jsDate : String = ""
        set(value) {
            dates = value
        }

    @JsBinding(module = "dhs-ccs-dashboard", path = "breakdown.subsidyType")
    var jsSubsidyType : String = ""
        set(value) {
            subsidyType = value
        }

}
