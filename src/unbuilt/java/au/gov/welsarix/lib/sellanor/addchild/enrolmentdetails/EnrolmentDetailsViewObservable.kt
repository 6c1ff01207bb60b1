package au.gov.welsarix.lib.sellanor.addchild.enrolmentdetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import app.common.core.ui.list.IndexListOptionState
import io.reactivex.Observable
import k.a.k.a

/**
 * Each field is a private MutableLiveData exposed read-only, so only this class writes to it.
 */
class EnrolmentDetailsViewObservable(
        viewModel: SellaNorAddChildViewModel,
        private val nextButtonObservable: Observable<Any>,
        private val cancelButtonObservable: Observable<Any>)
    : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: a? = null

    private val centreNameData = MutableLiveData<String>()
    val centreNameLiveData: LiveData<String> = centreNameData

    private val regularEducatorNameVisibilityData = MutableLiveData<Int>()
    val regularEducatorNameVisibilityLiveData: LiveData<Int> = regularEducatorNameVisibilityData

    private val regularEducatorNameData = MutableLiveData<String>()
    val regularEducatorNameLiveData: LiveData<String> = regularEducatorNameData

    private val addressData = MutableLiveData<String>()
    val addressLiveData: LiveData<String> = addressData

    private val startDateData = MutableLiveData<String>()
    val startDateLiveData: LiveData<String> = startDateData

    private val endDateData = MutableLiveData<String>()
    val endDateLiveData: LiveData<String> = endDateData

    private val childCareTypeData = MutableLiveData<String>()
    val childCareTypeLiveData: LiveData<String> = childCareTypeData

    val isThisCorrectAction = IndexListOptionState()

    init {
        // The educator name stays hidden until a non-empty value is observed
        regularEducatorNameVisibilityData.postValue(View.GONE)
    }

    override fun onAfterPause() {
        // Null before the first resume.
        disposable?.dispose()
    }

    override fun onAfterResume() {
        // A new subscription each resume replaces the one disposed on pause.
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    /**
     * postValue lets these callbacks run on any thread; values reach the main thread later, and of
     * several posts made before then only the last is delivered.
     */
    override fun getPropertiesToObserve() = listOf(
            viewObserve("centreName") { centreNameData.postValue(it) },
            viewObserve("regularEducatorName") {
                regularEducatorNameData.postValue(it)
                // Null and "" both hide the name; whitespace such as " " is non-empty and shows
                // it.
                if (it?.isNotEmpty() == true) {
                    regularEducatorNameVisibilityData.postValue(View.VISIBLE)
                } else {
                    regularEducatorNameVisibilityData.postValue(View.GONE)
                }
            },
            viewObserve("address") { addressData.postValue(it) },
            viewObserve("startDate") { startDateData.postValue(it) },
            viewObserve("endDate") { endDateData.postValue(it) },
            viewObserve("childCareType") { childCareTypeData.postValue(it) },
            viewObserveIndexOptionsDispatchAction("isThisCorrect", isThisCorrectAction),
            observeProgress()
    )
}
