/*
 * Turns the script's childSelection.children list into ChildItemViewModel rows and hands them to
 * the adapter, each row keeping its position in the list as its index.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import android.databinding.BaseObservable

import au.gov.welsarix.ccsattendance.JsMapConverter
import au.gov.welsarix.ccsattendance.adapters.ChildListAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ChildPageViewModel : BaseObservable() {
    var adapter: ChildListAdapter? = null

    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "childSelection.children")
    var jsChildren: ArrayList<Any>? = null
        set(value) {
            value?.let {
                // The update runs on the UI dispatcher and checks the adapter only when it runs; a
                // null list, or no adapter at that moment, leaves the rows unchanged.
                launch(UI) {
                    adapter?.let {
                        it.setItems(
                                value.mapIndexed { index, item ->
                                    ChildItemViewModel(index, JsMapConverter.toMap(item))
                                })
                    }
                }
            }
        }
}
