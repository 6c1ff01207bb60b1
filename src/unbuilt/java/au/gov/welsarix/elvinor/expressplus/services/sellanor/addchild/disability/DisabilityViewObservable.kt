/*
 * Backs the disability step with a yes/no question. The layout binds to yesOrNoQuestionModel.
 * actions reports a dispatch action that observes that model's selected index under
 * "yesOrNoQuestion", plus the cancel action. bind and unbind manage the button subscriptions
 * through one DisposableGroup.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable

class DisabilityViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: DisposableGroup? = null
    /**
     * Public because the layout reads it through the disability binding variable.
     */
    val yesOrNoQuestionModel = SelectionListModel()

    override fun actions(): List<String> {
        return listOf(
            viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", yesOrNoQuestionModel),
            cancelAction()
        )
    }

    override fun unbind() {
        disposable?.dispose()
    }

    override fun bind() {
        // The inherited bindButtons handles both buttons. The group it returns is kept so unbind
        // can dispose of it.
        disposable = bindButtons(nextButtonObservable, cancelButtonObservable)
    }
}
