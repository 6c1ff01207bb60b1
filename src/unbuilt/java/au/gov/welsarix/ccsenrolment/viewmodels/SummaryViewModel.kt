/*
 * Turns the enrolments list bound from the JS layer into item view models on the UI thread and
 * passes them to the summary adapter. The adapter or the data may be set first. Each setter pushes
 * the current items to the other, so whichever is set last fills the list. hasChildren records
 * whether there are any items.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsenrolment.EnrolmentMapper
import au.gov.welsarix.ccsenrolment.PropertyIds
import au.gov.welsarix.ccsenrolment.adapters.SummaryAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class SummaryViewModel : BaseObservable() {

    var adapter: SummaryAdapter? = null
        set(adapter) {
            field = adapter
            data?.let {
                adapter?.items = it
            }
        }

    private var data: Collection<SummaryEnrolmentItemViewModel>? = null
        set(data) {
            field = data
            // A null list or zero items sets this to false; for example, three enrolments set it
            // to true.
            hasChildren = data?.size?:0 > 0
            adapter?.let { adapter ->
                data?.let {
                    adapter.items = it
                }
            }
        }

    @Bindable
    var hasChildren: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.hasChildren)
        }

    @JsBinding(namespace = "dhs-ccs-enrolment", key = "stateVm.enrolments")
    var jsEnrolments: ArrayList<Any>? = null
        set(value) {
            field = value
            value?.let {
                launch(UI) {
                    data = value.map { SummaryEnrolmentItemViewModel(EnrolmentMapper.toMap(it)) }
                }
            }
        }
}
