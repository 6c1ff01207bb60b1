/*
 * Backs the primary start date screen with a date input model connected to the view model's
 * startDate property through viewObserveDateFieldDispatchAction, along with next and cancel button
 * handling. Clicks are subscribed on resume and disposed on pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.primarystartdate

import android.content.Context
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class PrimaryStartDateViewObservable(
  context: Context,
  viewModel: SellaNorAddChildViewModel,
  private val nextButtonObservable: Observable<Any>,
  private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
  private var subscription: CompositeDisposable? = null

  val dateField: DateInputModel = DateInputModel(context)

  override fun getPropertiesToObserve(): List<String> {
    return listOf(
      viewObserveDateFieldDispatchAction("startDate", dateField),
      observeProgress()
    )
  }

  /**
   * Disposing here stops click handling while the screen is paused; each resume creates a new
   * subscription.
   */
  override fun onAfterPause() {
    subscription?.dispose()
  }

  override fun onAfterResume() {
    subscription = subscribeButtons(nextButtonObservable, cancelButtonObservable)
  }
}
