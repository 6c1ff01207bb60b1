/*
 * Exposes a date picker for the study start date under the dispatch name "startDate", alongside
 * the inherited dispatchAction. On bind, it hands the next and cancel click streams to
 * subscribeClicks.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studystartdate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class StudyStartDateViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    nextButtonObservable: Observable<Unit>,
    cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Stays null until bind runs, so the safe call makes an unbind before bind do nothing.
     */
    private var disposable: DisposableGroup? = null

    private val nextClicks = nextButtonObservable
    private val cancelClicks = cancelButtonObservable

    val dateField = DatePickerModel(context)

    override fun getDispatchFields(): List<String> = listOf(
        viewObserveDateFieldDispatchAction("startDate", dateField),
        dispatchAction
    )

    override fun unbind() {
        disposable?.dispose()
    }

    /**
     * Keeps the group returned by subscribeClicks so that unbind can dispose it.
     */
    override fun bind() {
        disposable = subscribeClicks(nextClicks, cancelClicks)
    }
}
