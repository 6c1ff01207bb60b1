/*
 * Turns the engine's "documentSelection.documents" list into cards in a recycler adapter that the
 * layout binds to. Each update rebuilds the private item list and maps every entry to a tappable
 * task card, or adds one placeholder card when the list is empty. A copy of the list then goes to
 * the adapter on the main thread. Tapping a card dispatches that entry's action back to the
 * engine.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.uploaddocuments.viewitems.UploadTaskViewItem
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import app.core.base.features.uploads.viewitems.ChangeListenerViewItem
import app.core.common.widget.items.CardItem
import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentSelectionViewObservable(viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    @field:Bindable
    val adapter = DhsRecyclerViewAdapter()

    /**
     * Rebuilt from scratch on every update and never handed to the adapter directly.
     */
    private var items = mutableListOf<CardListElement>()

    init {
        adapter.registerAdapter(UploadTaskViewItem.VIEW_TYPE, ChangeListenerViewItem())
    }

    override fun getObservableIds(): List<String> {
        return listOf(viewModel.observe("documentSelection.documents") { value: List<Map<String, Any>>? ->
            addCards(value)
        })
    }

    private fun addCards(value: List<Map<String, Any>>?) {
        // A null update is ignored, so the adapter keeps showing the previous cards.
        if (value != null) {
            items.clear()
            if (value.isNotEmpty()) {
                // Only the first card gets a top margin
                var marginTop = 16
                items.addAll(value.map {
                    val title = it["label"] as String
                    val onTapped = it["onTapped"] as String
                    // Only an explicit false gives "Supplementary"; a missing or non-Boolean flag
                    // gives "Required".
                    val type = when((it["isMandatory"] as? Boolean) == false) {
                        true -> "Supplementary"
                        else -> "Required"
                    }
                    val item = UploadTaskViewItem(
                        type,
                        title,
                        ItemSpacing(20, marginTop, 20, 8)
                    ) { viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, onTapped) }
                    marginTop = 0
                    item
                })
            } else {
                items.add(CardItem(SpannableString("You do not have any tasks."), ItemSpacing(20, 0, 20, 0)))
            }
            // The adapter is updated on the main thread
            val snapshot = items.toMutableList()
            GlobalScope.launch(Dispatchers.Main) {
                adapter.setData(snapshot)
            }

        }
    }

    companion object
}
