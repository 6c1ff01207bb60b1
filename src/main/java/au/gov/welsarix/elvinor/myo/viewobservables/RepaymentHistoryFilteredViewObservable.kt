/*
 * Mirrors the filtered repayment history from the JavaScript view model into data-binding
 * properties. getObservableIds registers three observers and returns their ids. Text updates
 * refresh noResultsText, card updates go through handleHistoryDetails, and close-button updates
 * configure closeButton. Each card update sets the empty-state view and the list together, so they
 * always agree.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.shared.common.features.myo.BR
import shared.app.core.feature.binding.list.HistoryListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class RepaymentHistoryFilteredViewObservable(viewModel: JsEngineViewModel) : AbstractMyoViewObservable(viewModel) {

    @Bindable
    var noResultsText: String = ""

    @Bindable
    var noResultsVisibility = View.GONE

    var historyList: HistoryListModel = HistoryListModel()
        private set
    val closeButton: ActionHandler = ActionHandler()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("repaymentHistoryVM.noResultsText") { value: String? ->
                noResultsText = value ?: return@observe
                notifyPropertyChanged(BR.noResultsText)
            },
            viewModel.observe("repaymentHistoryVM.filteredHistoryCards") { value: ArrayList<ArrayList<Map<String, Any>>>? ->
                handleHistoryDetails(value)
            },
            viewModel.observe("repaymentHistoryVM.closeButton") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(closeButton, value)
            }
        )
    }

    // Intentionally a no-op.
    fun setHistoryVisibility(visibility: Int) {
    }

    /**
     * Runs on the main dispatcher because it changes bound properties and the list that views
     * observe. A null conversion result leaves all state unchanged.
     */
    private fun handleHistoryDetails(items: ArrayList<ArrayList<Map<String, Any>>>?) {
        GlobalScope.launch(Dispatchers.Main) {
            val newDetails = handleJavaScriptCallbackForLabeledTextListDoubleArray(items) ?: return@launch

            setHistoryVisibility(if (newDetails.isNotEmpty()) View.VISIBLE else View.GONE)
            notifyPropertyChanged(BR.historyVisibility)

            // This is the opposite of the history state: an empty list, for example zero cards
            // after filtering, shows the no-results view.
            noResultsVisibility = if (newDetails.isNotEmpty()) View.GONE else View.VISIBLE
            notifyPropertyChanged(BR.noResultsVisibility)

            historyList.updateItems(newDetails)
        }
    }
}
