/*
 * Base observable for a review-and-submit screen: updateInfo publishes the
 * "editableReviewInformation" map through info and passes the final "headingSections" entry to
 * sectionUpdater, whose taps are dispatched to the view model as actions. The submit button and
 * text are bound to nextButtonViewModel and dhsText. Each binding starts only when its observe
 * method is called.
 */
package au.gov.welsarix.tortaren.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.render.section.SectionUpdater
import app.common.core.util.json.cast
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.tortaren.TortaRenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class ReviewAndSubmitBaseViewObservable(tortaRenViewModel: TortaRenViewModel) :
    NextCancelViewObservable(tortaRenViewModel) {

    val dhsText = DhsTextHolder()
    private val infoLiveData = MutableLiveData<Map<String, Any>>()
    val info: LiveData<Map<String, Any>> = infoLiveData
    val sectionUpdater = SectionUpdater()

    fun observeEditableReviewInformation() = viewObserve("editableReviewInformation", deepOption) { it: Map<String, Any>? -> updateInfo(it) }

    fun observeSubmitButton() = viewObserveButtonDispatchAction("submitButton", nextButtonViewModel)

    fun observeSubmitText() = viewObserveDhsText("submitText", dhsText)

    /**
     * A null map changes nothing.
     */
    private fun updateInfo(it: Map<String, Any>?){
        it?.let {
            GlobalScope.launch(Dispatchers.Main) {
                infoLiveData.postValue(it)
            }
            // A map without headingSections still reaches info, but sectionUpdater keeps its
            // previous sections.
            val headings = it["headingSections"]?.cast<List<Map<String,Any?>>?>()
            // Only the last heading section is handed to the section updater
            headings?.let { sections ->
                sectionUpdater.update(sections[sections.size - 1]) { onTapped -> viewModel.dispatchAction(onTapped) }
            }
        }
    }
}
