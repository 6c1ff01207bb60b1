/*
 * Connects three JavaScript view-model paths to widgets: a no-history message, history cards and a
 * filter button. getObservableIds registers one observer per path and returns their ids. History
 * updates are converted on the Android main thread, set the empty-state visibility and then
 * replace the cards.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.view.View
import app.shared.common.features.myo.BR
import app.core.common.base.binding.cards.CardListAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RepaymentHistoryViewObservable(viewModel: JsEngineViewModel) : AbstractMyoViewObservable(viewModel) {
	val noHistoryText = TextMessageViewModel()
	val historyCards = CardListAdapter<ArrayList<Map<String, Any>>>()
	val filterButton = ActionHandler()

	override fun getObservableIds(): List<String> {
		return listOf(
			viewModel.observe<String>(
				"repaymentHistoryVM.noHistoryText"
			) {
				// A null message is ignored, so the previous label stays.
				it?.let {
					noHistoryText.setLabelAndColour(it, 0)
				}
			},
			viewModel.observe<ArrayList<ArrayList<Map<String, Any>>>?>(
				"repaymentHistoryVM.historyCards"
			) {
				handleHistoryDetails(it)
			},
			viewModel.observe<Map<String, Any>>(
				"repaymentHistoryVM.filterButton"
			) {
				handleJavaScriptCallbackForButton(filterButton, it)
			})
	}

	private fun handleHistoryDetails(maps: ArrayList<ArrayList<Map<String, Any>>>?) {
		GlobalScope.launch(Dispatchers.Main) {
			// A null conversion result leaves cards and visibility unchanged; zero cards gives
			// View.VISIBLE, one or more gives View.GONE.
			handleJavaScriptCallbackForLabeledTextListDoubleArray(maps)?.let {
				setNoHistoryVisibility(if (it.isEmpty()) View.VISIBLE else View.GONE)
				notifyPropertyChanged(BR.noHistoryVisibility)
				historyCards.setItems(it)
			}
		}
	}

	// The visibility value is not stored.
	fun setNoHistoryVisibility(visibility: Int) {
	}
}
