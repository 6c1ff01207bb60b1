/*
 * Drives the secondary start date step. It binds the "startDate" property to a date input model
 * through viewObserveDateFieldDispatchAction and also observes progress. Next and cancel clicks
 * are subscribed on each resume and disposed on each pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.secondarystartdate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SecondaryStartDateViewObservable(context: Context,
                                       viewModel: SellaNorAddChildViewModel,
                                       private val nextButtonObservable: Observable<Any>,
                                       private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    override fun getPropertiesToObserve(): List<String> {
        return listOf(
                viewObserveDateFieldDispatchAction("startDate", dateField),
                observeProgress()
        )
    }

    /**
     * Holds the button subscription made on resume, so the following pause can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun onAfterPause() {
        disposable?.dispose()
    }

    /**
     * This date input model is built from the constructor's Context, and the same instance is
     * passed to the "startDate" observer above.
     */
    val dateField = DateInputModel(context)

}
