/*
 * Links the study level selection list and the footer buttons on the study exemption screen to the
 * shared add-child view model. getObservableIds registers the selection and the footer action, and
 * subscribe and dispose start and stop the button handling.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class StudyExemptionViewObservable(
        viewModel: SellaNorAddChildViewModel,
        private val nextButton: Observable<Unit>,
        private val cancelButton: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * Holds the study level choices; the layout reads it, and changes are passed to the view model
     * as the "whatStudyLevel" action.
     */
    val studyLevel: SelectionListModel = SelectionListModel()

    private var subscription: DisposableGroup? = null

    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserveIndexOptionsDispatchAction("whatStudyLevel", studyLevel),
                createFooterAction()
        )
    }

    override fun subscribe() {
        // The returned group holds the button subscriptions so that dispose can release them
        // together.
        subscription = observeButtons(nextButton, cancelButton)
    }

    override fun dispose() {
        // The null-safe call makes dispose do nothing when subscribe never ran.
        subscription?.dispose()
    }
}
