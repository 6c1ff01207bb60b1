/*
 * Builds a pair of next and cancel button models when constructed, each labelled from string
 * resources. A tap on either button first runs the optional callback given by the caller, then
 * passes the tap on to the view model's dispatchAction. A visibility value starts as VISIBLE and
 * is exposed read-only to observers.
 */
package au.gov.elvinor.paidparentalleave

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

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
        // postValue lets this be called off the main thread; observers get the value later on the
        // main thread, and only the last of several quick posts.
        visibilityData.postValue(theVisibility)
    }

    fun setVisible(theVisibility: Boolean) {
        // False maps to GONE rather than INVISIBLE, so hidden buttons take no layout space.
        setVisibilityLevel(if(theVisibility) View.VISIBLE else View.GONE)
    }

    /** Next button */
    val nextModel: ActionHandler

    /** Cancel button */
    val cancelModel: ActionHandler

    init {
        nextModel = ActionHandler().apply {
            update(mapOf(
                "label" to viewModel.getString(R.string.next),
                "hidden" to false,
                "onTapped" to "didSelectNext"
            )) {
                // The caller's callback runs before the view model dispatch, and is skipped when
                // null.
                nextCallback?.invoke()
                viewModel.dispatchAction(it)
            }
        }

        cancelModel = ActionHandler().apply {
            update(mapOf(
                "label" to viewModel.getString(R.string.cancel),
                   "hidden" to false,
                   "onTapped" to "didSelectCancel"
            )) {
                cancelCallback?.invoke()
                viewModel.dispatchAction(it)
            }
        }
    }
}
