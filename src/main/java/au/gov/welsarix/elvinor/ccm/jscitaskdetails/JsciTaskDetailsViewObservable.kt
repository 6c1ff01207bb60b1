/*
 * Supplies the JSCI task details screen with two observables: a markdown text observable fed from
 * the view model's "text" property, and a button model whose tap calls handleUrlClick.
 */
package au.gov.welsarix.elvinor.ccm.jscitaskdetails

import android.content.Context
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import core.app.shared.feature.ccm.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class JsciTaskDetailsViewObservable(private val context: Context, viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    val markDownObservable = DhsMarkDownTextViewObservable()

    /**
     * The getter builds a new list on every read, linking the "text" property to
     * markDownObservable.
     */
    override val propertiesToObserve: List<String>
        get() = listOf(
            viewObserveMarkDownTextDispatchAction("text", markDownObservable, context)
        )

    // Tapping the button opens the initial assessment page on JobSearch.
    val buttonObservable = ActionHandler().apply {
        // The map takes the label from string resources, keeps the button visible and names its
        // action "jobActiveButton"; the lambda passed to update makes the handleUrlClick call.
        update(mapOf(
            "label" to context.getString(StringIds.JOB_ACTIVE_BUTTON_LABEL),
            "hidden" to false,
            "onTapped" to "jobActiveButton"
        )) {
            handleUrlClick("https://jobsearch.gov.au/jobseekers/assessment/initial", context)
        }
    }

}
