/*
 * Drives the study start date step. A date input model built from the context is tied to the
 * engine's "startDate" field, and progress is observed. The next and cancel click streams are
 * subscribed only between resume and pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.studystartdate

import android.content.Context

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class StudyStartDateViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    val helper = DateInputModel(context)

    private var subscription: CompositeDisposable? = null

    override fun getPropertiesToObserve() = listOf(
        viewObserveDateFieldDispatchAction( "startDate", helper ),
        observeProgress()
    )

    override fun onAfterResume() {
        // The field is replaced on each resume and disposed by the pause hook, so button clicks
        // reach the view model only while the screen is resumed.
        subscription = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun onAfterPause() {
        subscription?.dispose()
    }
}
