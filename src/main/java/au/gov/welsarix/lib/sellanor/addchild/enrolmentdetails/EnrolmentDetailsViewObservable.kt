/*
 * Presents enrolment details for confirmation. Each property observed from the view model by name
 * is copied into a private MutableLiveData, which the layout sees as read-only LiveData. The
 * educator name also drives a visibility flag. A selection model takes the isThisCorrect answer,
 * and the button subscriptions follow the same subscribe-on-resume, dispose-on-pause cycle as the
 * other add-child screens.
 */
package au.gov.welsarix.lib.sellanor.addchild.enrolmentdetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class EnrolmentDetailsViewObservable(
        viewModel: SellaNorAddChildViewModel,
        private val nextButtonObservable: Observable<Any>,
        private val cancelButtonObservable: Observable<Any>)
    : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: CompositeDisposable? = null

    private val centreNameData = MutableLiveData<String>()
    /**
     * Each pair keeps writes inside this class, while the layout sees only LiveData.
     */
    val centreNameLiveData: LiveData<String> = centreNameData

    private val regularEducatorNameVisibilityData = MutableLiveData<Int>()
    /**
     * Holds View.VISIBLE or View.GONE, as set in this class.
     */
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
        disposable?.dispose()
    }

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun getPropertiesToObserve() = listOf(
            viewObserve<String?>("centreName") { centreNameData.postValue(it) },
            viewObserve<String?>("regularEducatorName") {
                regularEducatorNameData.postValue(it)
                // Null and empty both give false here, so null or "" sets GONE and any non-empty
                // name sets VISIBLE.
                if (it?.isNotEmpty() == true) {
                    regularEducatorNameVisibilityData.postValue(View.VISIBLE)
                } else {
                    regularEducatorNameVisibilityData.postValue(View.GONE)
                }
            },
            viewObserve<String?>("address") { addressData.postValue(it) },
            viewObserve<String?>("startDate") { startDateData.postValue(it) },
            viewObserve<String?>("endDate") { endDateData.postValue(it) },
            viewObserve<String?>("childCareType") { childCareTypeData.postValue(it) },
            viewObserveIndexOptionsDispatchAction("isThisCorrect", isThisCorrectAction),
            observeProgress()
    )
}
