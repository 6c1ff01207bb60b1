/*
 * Adapts JavaScript-supplied descriptions of an edit and a remove button into two button models,
 * alongside the review information from the base class. getObservableIds registers one observer
 * per key. Each observer overwrites the incoming map's label with a localized string chosen from
 * the view model state. It then hands the map to the model together with a tap handler that
 * dispatches the JavaScript action named under onTapped.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.core.base.observables.text.EmptyObservable

open class CardItemDetailsViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
    AbstractReviewViewObservable(context, claimsViewModel) {

    init {
        EmptyObservable()
    }

    val editObservable = ButtonObservable()
    val deleteObservable = ButtonObservable()

    override fun getObservableIds(): List<String> {
        return listOf(observeReviewInformation("reviewInformation"),
            viewObserve<MutableMap<String, Any>?>("editButton") {
                // A null map is ignored, so the button keeps its last update; otherwise the map
                // must hold a String under onTapped or the cast throws.
                it?.let { map ->
                    val onTappedJsName = map["onTapped"] as String
                    // The label is written into the incoming map itself, replacing whatever label
                    // it carried, before update reads the map.
                    map["label"] = editLabel
                    editObservable.update(map) { viewModel.dispatchAction(onTappedJsName) }
                }
            },
            viewObserve<MutableMap<String, Any>?>("removeButton") {
                it?.let { map ->
                    val onTappedJsName = map["onTapped"] as String
                    map["label"] = deleteLabel
                    deleteObservable.update(map) { viewModel.dispatchAction(onTappedJsName) }
                }
            })
    }

    private val deleteLabel
        get() = when (viewModel.state) {
            State.CLAIM_DEPENDENT_CHILDREN_DETAIL -> context.getString(StringIds.claims_dependent_children_detail_delete_button)
            else -> context.getString(StringIds.claims_details_delete_button_label)
        }

    private val editLabel
        get() = when (viewModel.state) {
            State.CLAIM_DEPENDENT_CHILDREN_DETAIL -> context.getString(StringIds.claims_details_edit_button_label)
            else -> context.getString(StringIds.claims_details_edit_button_label)
        }
}
