/*
 * Renders the document selection list from one JS engine key. Each update rebuilds a shared items
 * list into task rows and posts a copy to the adapter on the main dispatcher. Tapping a row
 * dispatches that document's action string to the JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.TaskItemAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewitems.UploadTaskViewItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.models.MessageModel
import app.models.TypedModel

/**
 * Document selection view observables hold list of mandatory and selectable supplementary document
 * list.
 */
class DocumentSelectionViewObservable(
    viewModel: JsEngineViewModel,
    private val mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(viewModel) {

    @Bindable
    val adapter = DhsRecyclerViewAdapter(mainDispatcher)
    /**
     * Reused across renders and cleared at the start of each non-null update.
     */
    private var items = mutableListOf<TypedModel>()

    init {
        adapter.register(UploadTaskViewItem.viewType(), TaskItemAdapter())
    }

    /**
     * A null list is skipped entirely, which leaves whatever the adapter last showed. An empty
     * list gives a single no-tasks message row.
     */
    private fun renderDocuments(documents: List<Map<String, Any?>>?) {
        documents?.let {
            items.clear()
            if (it.isEmpty()) {
                items += MessageModel(
                    SpannableString("You do not have any tasks."),
                    MarginPaddingData(20, 0, 20)
                )
            } else {
                // label and onTapped are hard casts and throw if either is absent or not a String.
                it.forEachIndexed { index, document ->
                    val label = document["label"] as String
                    val jsAction = document["onTapped"] as String
                    // The safe cast turns a missing or non-Boolean value into null, and the row is
                    // then labelled Required; only an explicit false gives Supplementary.
                    val isMandatory = document["isMandatory"] as? Boolean

                    // Only the first row gets a top margin of 16: index 0 yields (20, 16, 20, 8),
                    // and later rows yield (20, 0, 20, 8).
                    items.add(
                        UploadTaskViewItem(
                            if (isMandatory == false) "Supplementary" else "Required",
                            label,
                            MarginPaddingData(
                                20,
                                if (index == 0) 16 else 0,
                                20, 8
                            )
                        ) {
                            // Unlike the dashboard task rows, this tap dispatches the action
                            // without setting a photo attachment mode first.
                            viewModel.jsEngine.dispatchAction(viewModel.contextName, jsAction)
                        }
                    )
                }
            }

            // The copy keeps the adapter's data unchanged when the next render clears items.
            val snapshot = items.toMutableList()
            viewModel.viewModelScope.launch(mainDispatcher) {
                adapter.setData(snapshot)
            }
        }
    }

    companion object

    /**
     * Only one key is observed, and every value it sends, null included, goes to renderDocuments.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe(
                "documentSelection.documents",
            ) { documents: List<Map<String, Any?>>? -> renderDocuments(documents) }
        )
    }
}
