/*
 * Exposes review information as LiveData for the review screen. getObservableIds registers a deep
 * observation of "reviewInformation" that feeds postReviewInfo, plus a button bound to nextModel.
 */
package au.gov.elvinor.paidparentalleave.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import bridge.observer.JsObservable

class ReviewViewObservable(viewModel: PaidParentalLeaveViewModel) :
    NextCancelViewObservable(viewModel),
    JsObservable {

    /**
     * Only this class writes the value; callers see the read-only reviewInfo.
     */
    private val mutableInfo = MutableLiveData<Map<String, Any>>()
    val reviewInfo: LiveData<Map<String, Any>> = mutableInfo

    override fun getObservableIds(): List<String> {
            return listOf(
                viewObserve("reviewInformation", deepOption, { value: Map<String, Any>? -> postReviewInfo(value) }),
                viewObserveButtonDispatchAction("button", nextModel)
            )

        }

    // Null updates are ignored.
    fun postReviewInfo(value: Map<String, Any>?){
        val possibleInfo = value ?: return
        // postValue works off the main thread; if several values are posted before delivery,
        // observers get only the last.
        mutableInfo.postValue(possibleInfo)
    }
}
