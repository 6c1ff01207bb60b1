package au.gov.elvinor.paidparentalleave

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import binding.observable.JsObservable
import app.shared.res.text.ButtonLabels
import app.shared.ui.widget.button.ActionHandler

/**
 * Observable for Navigation Buttons
 */
abstract class NextCancelViewObservable(
    viewModel: PaidParentalLeaveViewModel,
    nextCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
): PaidParentalLeaveAbstractViewObservable(viewModel), JsObservable {

    /** Buttons visibility */
    val visibility : LiveData<Int> get() = visibilityData
    private var visibilityData: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)

    fun setVisibilityLevel(theVisibility: Int) {
        // postValue can be called off the main thread; observers see the value later, and only the
        // last of several quick posts.
        visibilityData.postValue(theVisibility)
    }

    fun setVisible(theVisibility: Boolean) {
        // False maps to GONE, not INVISIBLE, so the buttons also give up their layout space.
        setVisibilityLevel(if(theVisibility) View.VISIBLE else View.GONE)
    }

    /** Next button */
    val nextModel: ActionHandler

    /** Cancel button */
    val cancelModel: ActionHandler

    init {
        // The optional callback runs before the action is dispatched to the view model.
        nextModel = ActionHandler().apply {
            update(mapOf(
                "label" to viewModel.getString(ButtonLabels.next),
                "hidden" to false,
                "onTapped" to "didSelectNext"
            ), callback = {
                nextCallback?.invoke()
                viewModel.dispatchAction(it)
            })
        }

        cancelModel = ActionHandler().apply {
            update(mapOf(
                "label" to viewModel.getString(ButtonLabels.cancel),
                   "hidden" to false,
                   "onTapped" to "didSelectCancel"
            ), callback = {
                cancelCallback?.invoke()
                viewModel.dispatchAction(it)
            })
        }
    }
}
