/*
 * Supplies the study-level option list and ties the next and cancel button clicks to the add-child
 * view model. Button subscriptions are created in onAfterResume and disposed in onAfterPause, so
 * clicks are acted on only between those calls.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemption

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

/** Class that provides data and capability to a ViewComponent. */
class StudyExemptionViewObservable (
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /** Study level list items to show for the user to select one. */
    val options: IndexListOptionState = IndexListOptionState()

    /**
     * Null until the first resume; holds the disposables returned by subscribeButtons.
     */
    private var subscriptions: CompositeDisposable? = null

    /**
     * Observes the "whatStudyLevel" property into options and also observes progress.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        viewObserveIndexOptionsDispatchAction("whatStudyLevel", options),
        observeProgress())

    override fun onAfterResume() {
        subscriptions = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun onAfterPause() {
        // The safe call covers a pause that arrives before any resume.
        subscriptions?.dispose()
    }
}
