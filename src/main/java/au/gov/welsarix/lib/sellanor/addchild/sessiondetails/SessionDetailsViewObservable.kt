/*
 * Copies session-detail values from the shared add-child view model into values the session
 * details screen can observe. getPropertiesToObserve pairs each model property name with a
 * handler. Name and care-type text goes to LiveData. The week1, week2 and casualSessions lists of
 * maps become SessionDetail collections through SessionDetail.fromMaps and are pushed into Rx
 * subjects. The visibility of the regular educator row is derived from whether the educator name
 * is blank. cancel and next only send action names back to the view model.
 */
package au.gov.welsarix.lib.sellanor.addchild.sessiondetails

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel

import app.core.lib.subsidy.childcare.addchild.model.SessionDetail
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

import io.reactivex.subjects.BehaviorSubject

class SessionDetailsViewObservable(viewModel: SellaNorAddChildViewModel): SellaNorAddChildAbstractViewObservable(viewModel) {

    val providerName: LiveData<String?> get() = _providerName
    private val _providerName = MutableLiveData<String?>()

    val childCareType: LiveData<String?> get() = _childCareType
    private val _childCareType = MutableLiveData<String?>()

    val regularEducatorVisibility: LiveData<Int> get() = _regularEducatorVisibity
    /**
     * Holds View.VISIBLE or View.GONE so a layout can bind it directly to the educator row's
     * visibility.
     */
    private val _regularEducatorVisibity = MutableLiveData<Int>()

    val regularEducatorName: LiveData<String?> get() = _regularEducatorName
    private val _regularEducatorName = MutableLiveData<String?>()

    /**
     * BehaviorSubject replays the latest collection, so a list that subscribes after the model has
     * sent its data still receives the current sessions.
     */
    val week1Subject = BehaviorSubject.create<Collection<SessionDetail>>()
    val week2Subject = BehaviorSubject.create<Collection<SessionDetail>>()
    val casualSessionsSubject = BehaviorSubject.create<Collection<SessionDetail>>()

    val isThisCorrectOptions = IndexListOptionState()

    init {
        // Starts GONE so the educator row stays hidden until a non-blank name arrives.
        _regularEducatorVisibity.postValue(View.GONE)
    }

    // Lifecycle
    override fun getPropertiesToObserve(): List<String> {
        return listOf(
                viewObserve("providerName") { providerName: String? ->
                    _providerName.postValue(providerName)
                },
                viewObserve("childCareType") { childCareType: String? ->
                    _childCareType.postValue(childCareType)
                },
                viewObserve("regularEducatorName") { regularEducatorName: String? ->
                    _regularEducatorName.postValue(regularEducatorName)

                    // For example, null, an empty string or spaces give GONE, and any name with a
                    // visible character gives VISIBLE; the name itself is posted either way.
                    if (regularEducatorName.isNullOrBlank())
                        _regularEducatorVisibity.postValue(View.GONE)
                    else
                        _regularEducatorVisibity.postValue(View.VISIBLE)
                },
                viewObserve("week1") { week1: List<Map<String, Any?>>? ->
                    week1Subject.onNext(SessionDetail.fromMaps(week1))
                },
                viewObserve("week2") { week2: List<Map<String, Any?>>? ->
                    week2Subject.onNext(SessionDetail.fromMaps(week2))
                },
                viewObserve("casualSessions") { casualSessions: List<Map<String, Any?>>? ->
                    casualSessionsSubject.onNext(SessionDetail.fromMaps(casualSessions))
                },
                viewObserveIndexOptionsDispatchAction("isThisCorrect", isThisCorrectOptions),
                observeProgress()
        )
    }

    // Actions
    fun cancel() {
        // Only sends the action name to the view model; this class keeps no state of its own for
        // it.
        viewModel.dispatchAction("didSelectCancel")
    }

    fun next() {
        viewModel.dispatchAction("didSelectNext")
    }

    /** The row types of the session details list (its adapter's view types). */
    companion object {
        /**
         * These values must stay distinct, because each one selects a different row layout.
         */
        const val VIEW_TYPE_TOP_LAYOUT = 1
        const val VIEW_TYPE_WEEK_HEADER = 2
        const val VIEW_TYPE_CASUAL_HEADER = 3
        const val VIEW_TYPE_WEEK_TITLE = 4
        const val VIEW_TYPE_ITEM = 5
        const val VIEW_TYPE_BOTTOM_LAYOUT = 6
    }
}
