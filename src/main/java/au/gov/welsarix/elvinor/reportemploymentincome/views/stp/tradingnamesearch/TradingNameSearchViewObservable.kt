/*
 * Holds the trading-name search state. getObservableIds fills the names and selectable entries
 * from the view model, and filterTradingNames turns names matching the typed text into
 * SelectableSearchViewItem rows. Tapping a row dispatches that entry's onTapped action and posts
 * its label to selectedLabel, which the fragment observes. searchResults is shared by filtering,
 * refreshResults and updateAdapter, and it is handed to the adapter on the main thread.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.tradingnamesearch

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.features.employmentincome.binders.SelectableSearchViewBinder
import au.gov.welsarix.features.employmentincome.items.SelectableSearchViewItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import app.core.common.widget.items.CardListElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TradingNameSearchViewObservable(
    context: Context,
    viewModel: MiraVikIncomeViewModel
) : AbstractRemoteSearchViewObservable(
    viewModel, context
) {
    val searchResults = mutableListOf<CardListElement>()
    val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()
    /**
     * The filter checks these names against the upper-cased search text, so a name matches only
     * where it contains that text in the same case.
     */
    private val tradingNames = mutableListOf<String>()
    /**
     * Each map is read for a "label" and an "onTapped" String, and a missing or non-String value
     * makes the cast throw.
     */
    private val selections = mutableListOf<Map<String, Any?>>()
    private val selectedLabelData = MutableLiveData<String>()
    val selectedLabel: LiveData<String> = selectedLabelData

    init {
        adapter.registerAdapter(
            SelectableSearchViewItem.viewType,
            SelectableSearchViewBinder()
        )
        // Passes a callback that commits the text input model.
        initNextDoneWithOnButtonClicked { textInput.commitEditText() }

    }

    fun clearErrorMessage() {
        errorMessage.setText("")
    }

    fun refreshResults() {
        searchResults.clear()
        updateAdapter()
    }

    /**
     * For names ["ACME PTY", "BETA"] and the text "acme", filteredList is ["ACME PTY"]. A row is
     * added for each selection whose label equals that name, so duplicate labels give duplicate
     * rows and a name with no selection gives none.
     */
    fun filterTradingNames(searchLabel: String) {
        searchResults.clear()
        val filteredList = tradingNames.filter{it.contains(searchLabel.toUpperCase())}
            filteredList.forEach{label->
                Logger.tag(TAG).debug("filteredList = $label")
                selections.forEach { selection->
                    val selLabel = selection["label"] as String
                    val onTapped = selection["onTapped"] as String
                    if (label == selLabel){
                        val item = SelectableSearchViewItem(
                            label, onTapped = onTapped) { item, position ->
                            Logger.tag(TAG).debug("SelectableSearchViewItem : ${item.onTapped}")
                            viewModel.dispatchAction(item.onTapped)
                            selectedLabelData.postValue(item.label)
                            adapter.notifyItemChanged(position)

                        }
                        searchResults.add(
                            item
                        )
                    }
                }
            }
        // With no match the adapter is not updated here, so it keeps the data it last received.
        if (filteredList.isNotEmpty())
            updateAdapter()
    }

    fun updateAdapter() {
        // setData runs on the main dispatcher, so this may be called from any thread, and the list
        // passed is searchResults as it stands when the coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            adapter.setData(searchResults)
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(observeMap(
            hashMapOf(
                "tradingNames" to "STP_TRADING_NAME.tradingNames",
                "textInput" to "STP_TRADING_NAME.textInput"
            )
        ) { it ->
            it?.get("tradingNames")?.let { JsonUtils.toStringList(it) }?.also {
                // The names are replaced wholesale on each emission that carries them.
                tradingNames.clear()
                tradingNames.addAll(it)
            }
            // An error code becomes the error text, the input model is updated, and if
            // selections.value is present the selection list is replaced with it.
            it?.get("textInput")?.let { JsonUtils.toMap(it) }?.let { amountInputMap ->
                (amountInputMap["error"] as? String)?.also { errorCode ->
                    errorMessage.setText(getFormattedMessage(errorCode).orEmpty())
                }
                (textInput.update(amountInputMap))
                (amountInputMap["selections"])?.let { JsonUtils.toMap(it) }?.let { selectionsMap ->
                    (selectionsMap["value"])?.let {  JsonUtils.toMapList(it)}?.also { selections.clear() }?.forEach { it ->
                        selections.add(it)
                    }
                }
            }
        })
    }
}
