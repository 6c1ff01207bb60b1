/*
 * Turns review-and-submit values observed from the script view model into a heading, an edit
 * action and a list of rows for a RecyclerView. Each observed key has its own callback. The
 * review-items callback clears the shared itemViews list and the others append to it, so rows
 * appear in the order their callbacks run after the last clear. Button callbacks wrap their config
 * with a handler that sends the chosen action back to the script engine under the library context
 * name. setData hands the collected rows to the adapter, which draws review and hours rows with
 * the binders registered in init.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.reviewsubmit

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.lib.updatecaringdetails.BR2
import com.app.shared.caring.details.binders.ReviewHoursItemViewBinder
import com.app.shared.caring.details.binders.ReviewItemViewBinder
import com.app.shared.caring.details.items.ReviewHoursItem
import com.app.shared.caring.details.items.ReviewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import com.app.shared.widget.elements.CancelButtonElement
import app.core.common.widget.items.CardListElement
import com.app.shared.widget.elements.ItemSpacingElement
import com.app.shared.widget.elements.SubmitButtonElement

class ReviewSubmitViewObservable(jsViewModel: UpdateTortaRexViewModel): AbstractBaseObservable(jsViewModel) {

    val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()
    /**
     * Shared by the row callbacks; the adapter only receives it when setData is called.
     */
    private val itemViews = mutableListOf<CardListElement>()

    companion object {
        // Keys read from every row map; a missing key or a non-string value makes the cast in the
        // row callbacks throw.
        const val LABEL = "label"
        const val VALUE = "value"
    }

    @Bindable
    var reviewHeading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR2.reviewHeading)
        }

    @Bindable
    var editButton: ActionHandler = ActionHandler()

    init {
        // Maps each row class's view type to the binder that draws it in the adapter.
        adapter.registerAdapter(ReviewItem.VIEW_TYPE.viewType(), ReviewItemViewBinder())
        adapter.registerAdapter(ReviewHoursItem.VIEW_TYPE.viewType(), ReviewHoursItemViewBinder())
    }

    private fun initCancelButton(value: Map<String, Any>?) {
        // A null config adds no cancel row.
        value?.let {
            itemViews.add(CancelButtonElement(it) { action ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, action)
            })
        }
    }

    private fun initEditButton(value: Map<String, Any>?) {
        value?.let {
            // Unlike the other buttons, the edit action is not a list row; it updates the bindable
            // editButton in place.
            editButton.update(it) { action ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, action)
            }
        }
    }

    private fun initReviewHeading(value: String?) {
        // A null heading leaves the previous one showing.
        value?.let { reviewHeading = it }
    }

    private fun initReviewHoursItems(value: List<Map<String, Any>>?) {
        value?.forEach {
            val label = it[LABEL] as String
            // Only a label exactly equal to "Total hours" gets the 8-unit spacing above and below;
            // any other label, including one that differs only in case, is added as a plain row.
            if (label == "Total hours") {
                // The total row is set apart from the rows above it by extra spacing
                itemViews.add(
                    ItemSpacingElement(
                        ItemSpacing(
                            top = 8,
                            bottom = 8
                        )
                    )
                )
                itemViews.add(ReviewHoursItem(label, it[VALUE] as String))
            }
            else {
                itemViews.add(ReviewHoursItem(label, it[VALUE] as String))
            }
        }
    }

    private fun initReviewItems(value: List<Map<String, Any>>?) {
        // The review items are the first rows in the list, so a new emission starts the rows afresh.
        itemViews.clear()
        value?.forEach {
            itemViews.add(ReviewItem(it[LABEL] as String, it[VALUE] as String))
        }
    }

    private fun initSubmitButton(value: Map<String, Any>?) {
        // A null config adds no submit row; when present it is appended after whatever rows are
        // already collected.
        value?.let {
            itemViews.add(SubmitButtonElement(it) { action ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, action)
            })
        }
    }

    override fun getObservableIds(): List<String> {
        // All six keys sit under reviewAndSubmitVM; the heading and edit-button callbacks set
        // properties, and the other four build list rows.
        return listOf(
            viewModel.observe("reviewAndSubmitVM.reviewHeading") { value: String? -> initReviewHeading(value) },
            viewModel.observe("reviewAndSubmitVM.reviewItems") { value: List<Map<String, Any>>? -> initReviewItems(value) },
            viewModel.observe("reviewAndSubmitVM.reviewHoursItems") { value: List<Map<String, Any>>? -> initReviewHoursItems(value) },
            viewModel.observe("reviewAndSubmitVM.submitButton") { value: Map<String, Any>? -> initSubmitButton(value) },
            viewModel.observe("reviewAndSubmitVM.cancelButton") { value: Map<String, Any>? -> initCancelButton(value) },
            viewModel.observe("reviewAndSubmitVM.editButton") { value: Map<String, Any>? -> initEditButton(value) }
        )
    }

    fun setData() {
        // Called by the fragment once its list view exists and its adapter is attached.
        adapter.setData(itemViews)
    }
}
