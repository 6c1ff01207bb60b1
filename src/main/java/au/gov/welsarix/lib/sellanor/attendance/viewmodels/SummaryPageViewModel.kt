package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.common.core.childcare.subsidy.attendance.ItemConverter
import app.common.core.childcare.subsidy.attendance.adapters.SummaryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SummaryPageViewModel : BaseObservable() {
    var adapter: SummaryAdapter? = null
        set(value) {
            field = value
            // Summaries that arrived before an adapter was set are applied to it now.
            if (value != null) jsSummaries?.let { jsSummaries = it }
        }

    @Bindable var haveSummaries: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.haveSummaries)
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceSummary.weeklySummary")
    var jsSummaries: ArrayList<Any>? = null
        set(value) {
            field = value
            // The adapter is updated on the main thread.
            value?.let {
                val dispatcher = Dispatchers.Main

                // Runs later on the main thread. If adapter is still null at that point, these
                // items are applied when an adapter is set.
                GlobalScope.launch(dispatcher) {
                    this@SummaryPageViewModel.adapter?.let {
                        val summaryItems = ArrayList<SummaryItemViewModel>(value.size)
                        // Each item gets its position in the JS array as its index, so the third
                        // entry gets 2.
                        value.forEachIndexed { index, obj -> summaryItems.add(SummaryItemViewModel(index, ItemConverter.convert(obj))) }
                        it.setItems(summaryItems)
                    }
                }
                // Set at once on the calling thread, so it can change before the adapter holds the
                // new items. A null value changes neither.
                haveSummaries = value.size > 0
            }
        }
}
