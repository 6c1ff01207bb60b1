/*
 * Exposes enrolment fields to the layout as LiveData. Each id in getObservableIds gets an onNext
 * handler that posts the value into a private MutableLiveData. Only the read-only LiveData alias
 * is public. The "isThisCorrect" id is bound to a selection model instead, and subscribe builds
 * the button subscription through the base class, which unsubscribe later disposes.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.enrolmentdetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class EnrolmentDetailsViewObservable(viewModel: SellaNorAddChildViewModel, nextButtonClicks: Observable<Unit>,
                                     cancelButtonClicks: Observable<Unit>) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private val nextButtonClicks: Observable<Unit> = nextButtonClicks
    private val cancelButtonClicks: Observable<Unit> = cancelButtonClicks

    /**
     * Each field pairs a private mutable holder with a public LiveData alias of the same object,
     * so only this class writes while the binding reads.
     */
    private val centreName = MutableLiveData<String>()
    val centreNameData: LiveData<String> = centreName

    /**
     * This holds a View visibility constant rather than a boolean, so it can bind directly to a
     * visibility attribute.
     */
    private val regularEducatorNameVisibility = MutableLiveData<Int>()
    val regularEducatorNameVisibilityData: LiveData<Int> = regularEducatorNameVisibility
    private val regularEducatorName = MutableLiveData<String>()
    val regularEducatorNameData: LiveData<String> = regularEducatorName

    private val address = MutableLiveData<String>()
    val addressData: LiveData<String> = address

    private val startDate = MutableLiveData<String>()
    val startDateData: LiveData<String> = startDate

    private val endDate = MutableLiveData<String>()
    val endDateData: LiveData<String> = endDate

    private val childCareType = MutableLiveData<String>()
    val childCareTypeData: LiveData<String> = childCareType

    val isThisCorrectState = SelectionListModel()

    init {
        // Starts as GONE so the educator row stays hidden until a non-empty name arrives. Because
        // postValue applies later on the main thread, the value is not set synchronously here.
        regularEducatorNameVisibility.postValue(View.GONE)
    }

    override fun getObservableIds(): List<String> {

        // Every handler uses postValue, so the callbacks may run off the main thread. If several
        // posts arrive before the main thread runs, only the last one is delivered. For example,
        // an empty or null name posts GONE and any non-empty name posts VISIBLE.
        return listOf(
            viewObserve("centreName", onNext = {
                centreName.postValue(it)
            }),

            // The educator name row is only shown when a name is present
            viewObserve("regularEducatorName", onNext = {
                regularEducatorName.postValue(it)
                if (it != null && it.isNotEmpty())
                    regularEducatorNameVisibility.postValue(View.VISIBLE)
                else
                    regularEducatorNameVisibility.postValue(View.GONE)
            }),

            viewObserve("address", onNext = {
                address.postValue(it)
            }),

            viewObserve("startDate", onNext = {
                startDate.postValue(it)
            }),

            viewObserve("endDate", onNext = {
                endDate.postValue(it)
            }),

            viewObserve("childCareType", onNext = {
                childCareType.postValue(it)
            }),

            viewObserveIndexOptionsDispatchAction("isThisCorrect", isThisCorrectState),

            commonObservableId()
        )
    }

    private var subscription: DisposableGroup? = null

    override fun unsubscribe() {
        // The disposed group stays referenced, so a repeated call disposes the same group again.
        subscription?.dispose()
    }

    override fun subscribe() {
        // Each call overwrites the stored group, and only the latest group is disposed by
        // unsubscribe.
        subscription = createSubscription(nextButtonClicks, cancelButtonClicks)
    }
}
