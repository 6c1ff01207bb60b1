package au.gov.welsarix.ccsattendance.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsattendance.JsMapConverter
import au.gov.welsarix.ccsattendance.PropertyIds
import au.gov.welsarix.ccsattendance.adapters.SummaryAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/**
 * View model for the dhs-ccs-attendance summary page.
 */
class SummaryPageViewModel : BaseObservable() {

    /**
     * When set, this event handler creates SummaryItemViewModel objects for each summary and asks the adapter to display them.
     */
    @JsBinding(module = "dhs-ccs-attendance", path = "attendanceSummary.weeklySummary")
    var jsSummaries: ArrayList<Any>? = null
        set(value) {
            if (null != value) {
                // setItems runs on the UI thread because the adapter updates views.
                launch(UI) {
                    // If no adapter has been set yet, these items are not shown.
                    adapter?.let { summaryAdapter ->
                        summaryAdapter.setItems(value.mapIndexed { i, obj ->
                            SummaryItemViewModel(i, JsMapConverter.toMap(obj))
                        })
                    }
                }
                // Set straight away on the calling thread, before the UI update runs; an empty
                // list sets it false.
                haveSummaries = value.size > 0
            }
        }

    /**
     * The adapter for this page's summaries.
     */
    var adapter: SummaryAdapter? = null
        set(value) {
            field = value
        }

    /**
     * True when there are summaries to display.
     */
    @Bindable
    var haveSummaries = false
        set(value) {
            field = value
            // Bound views re-read haveSummaries only after this notification.
            notifyPropertyChanged(PropertyIds.haveSummaries)
        }
}
