/*
 * Builds the review-and-submit list from view-model values. getObservableIds subscribes to six
 * paths under reviewAndSubmitVM. The heading and the edit button update bindable properties.
 * Review rows, hours rows and the submit and cancel actions become TypedModel rows that
 * replaceRows splices into items. Each of these groups keeps a private list of the rows it last
 * added, so a later value replaces only that group. The adapter draws label-value rows through two
 * delegates and receives items only when refreshItems is called.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import app.models.ActionButtonModel
import app.models.ActionTextModel
import app.models.PaddedModel
import app.models.TypedModel
import kotlinx.coroutines.CoroutineDispatcher
import ucd.adapters.LabelValueItemAdapter
import ucd.adapters.LabeledTextHorizontalAdapter
import ui.viewitems.LabelValueTextViewItem
import ui.viewitems.LabelValueViewItem

class ReviewSubmitViewObservable(jsViewModel: UpdateTortaRexViewModel, mainDispatcher: CoroutineDispatcher) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    var reviewHeading = ""
        set(value) {
            field = value
            // 423 is the data binding id of the review heading
            notifyPropertyChanged(423)
        }

    @Bindable
    var editButton = ButtonModel()

    /**
     * Each observer replaces the rows it added before, keeping their position; first rows are
     * appended. The adapter sees the list only when refreshItems runs.
     */
    val items = mutableListOf<TypedModel>()
    private val reviewRows = mutableListOf<TypedModel>()
    private val hoursRows = mutableListOf<TypedModel>()
    private val cancelRows = mutableListOf<TypedModel>()
    private val submitRows = mutableListOf<TypedModel>()

    /**
     * Matches the group's old rows in items by identity rather than equality, so equal rows
     * belonging to another group are left alone. Example: items [A, B, C, D] with old [B, C] and
     * new [X] gives index 1; removal leaves [A, D], and insertion yields [A, X, D]. When old is
     * empty the index is -1 and the new rows go to the end. An empty new list only removes the
     * group.
     */
    private fun replaceRows(old: MutableList<TypedModel>, new: List<TypedModel>) {
        val index = items.indexOfFirst { row -> old.any { it === row } }
        items.removeAll { row -> old.any { it === row } }
        if (index >= 0) items.addAll(index, new) else items.addAll(new)
        old.clear()
        old.addAll(new)
    }
    /**
     * Delegates are registered by row viewType, one for each of the two label-value row classes
     * built below.
     */
    val adapter = DhsRecyclerViewAdapter(mainDispatcher).apply {
        addDelegate(LabelValueTextViewItem.viewType, LabelValueItemAdapter())
        addDelegate(LabelValueViewItem.viewType, LabeledTextHorizontalAdapter())
    }

    private fun updateHeading(value: String?) {
        value?.let {
            reviewHeading = value
        }
    }

    /**
     * Each map must hold Strings under "label" and "value", otherwise the cast throws; a null list
     * leaves the current review rows in place.
     */
    private fun addReviewItems(value: List<Map<String, Any>>?) {
        value?.let {
            val rows = mutableListOf<TypedModel>()
            for (item in value) {
                rows.add(LabelValueTextViewItem(item["label"] as String, item["value"] as String))
            }
            replaceRows(reviewRows, rows)
        }
    }

    private fun updateEditButton(value: Map<String, Any>?) {
        value?.let {
            // The existing ButtonModel is updated in place, and the actions it emits are
            // dispatched to the JS engine under the view model's context name.
            editButton.update(value) { action -> viewModel.jsEngine.dispatchAction(viewModel.contextName, action) }
        }
    }

    private fun addHoursItems(value: List<Map<String, Any>>?) {
        value?.let {
            val rows = mutableListOf<TypedModel>()
            for (item in value) {
                val label = item["label"] as String
                // A row labelled "Total hours" gets a spacer row before it, with 8 of top margin
                // and 8 of bottom margin. For example, three entries that end with that label
                // yield four rows.
                if (label == "Total hours") {
                    rows.add(PaddedModel(MarginPaddingData(marginTop = 8, marginBottom = 8)))
                    rows.add(LabelValueViewItem(label, item["value"] as String))
                } else {
                    rows.add(LabelValueViewItem(label, item["value"] as String))
                }
            }
            replaceRows(hoursRows, rows)
        }
    }

    private fun addCancelButton(value: Map<String, Any>?) {
        value?.let {
            // The cancel and submit actions each form a one-row group, so every new value swaps
            // out the single row that group added before.
            replaceRows(cancelRows, listOf(ActionTextModel(value) { action -> viewModel.jsEngine.dispatchAction(viewModel.contextName, action) }))
        }
    }

    private fun addSubmitButton(value: Map<String, Any>?) {
        value?.let {
            replaceRows(submitRows, listOf(ActionButtonModel(value) { action -> viewModel.jsEngine.dispatchAction(viewModel.contextName, action) }))
        }
    }

    fun refreshItems() {
        adapter.setItems(items)
    }

    override fun getObservableIds(): List<String> {
        // A group's position in items follows the order in which each group first receives a
        // value, not the order of this list.
        return listOf(
                viewModel.observe("reviewAndSubmitVM.reviewHeading") { value: String? ->
                    updateHeading(value)
                },
                viewModel.observe("reviewAndSubmitVM.reviewItems") { value: List<Map<String, Any>>? ->
                    addReviewItems(value)
                },
                viewModel.observe("reviewAndSubmitVM.reviewHoursItems") { value: List<Map<String, Any>>? ->
                    addHoursItems(value)
                },
                viewModel.observe("reviewAndSubmitVM.submitButton") { value: Map<String, Any>? ->
                    addSubmitButton(value)
                },
                viewModel.observe("reviewAndSubmitVM.cancelButton") { value: Map<String, Any>? ->
                    addCancelButton(value)
                },
                viewModel.observe("reviewAndSubmitVM.editButton") { value: Map<String, Any>? ->
                    updateEditButton(value)
                })
    }

    companion object
}
