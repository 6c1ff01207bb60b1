/*
 * Feeds data keyed by id from the add-child view model into the session details screen.
 * getObservableIds registers one handler per key. Text values are posted into LiveData. Lists of
 * maps are turned into DetailItem collections and pushed into the three session streams. The
 * regular educator name also controls whether the casual section is shown. selectNext and cancel
 * send named actions to the script engine, which decides what happens next.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import detailitems.DetailItem
import io.reactivex.rxjava3.subjects.a_2

class SessionDetailsViewObservable(viewModel: SellaNorAddChildViewModel) :
    SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * postValue lets handlers run off the main thread, with delivery happening later on the main
     * thread; if several posts arrive before then, only the last one is delivered.
     */
    private val providerName = MutableLiveData<String>()
    private val childCareType = MutableLiveData<String>()
    private val casualVisibility = MutableLiveData<Int>()
    private val regularEducatorName = MutableLiveData<String>()

    /**
     * Each stream receives a new DetailItem collection through onNext whenever its key's list
     * changes.
     */
    private val week1Sessions: a_2<Collection<DetailItem>> = a_2.Z()
    private val week2Sessions: a_2<Collection<DetailItem>> = a_2.Z()
    private val casualSessions: a_2<Collection<DetailItem>> = a_2.Z()

    /**
     * This is shared with the "isThisCorrect" option handler and exposed to the view.
     */
    private val errorState = SelectionListModel()

    fun getProviderName(): LiveData<String> {
        return providerName
    }

    fun getChildCareType(): LiveData<String> {
        return childCareType
    }

    init {
        // The casual section starts hidden until a non-blank regular educator name arrives.
        casualVisibility.postValue(View.GONE)
    }

    fun getCasualVisibility(): LiveData<Int> {
        return casualVisibility
    }

    fun getRegularEducatorName(): LiveData<String> {
        return regularEducatorName
    }

    fun getWeek1Sessions(): a_2<Collection<DetailItem>> {
        return week1Sessions
    }

    fun getWeek2Sessions(): a_2<Collection<DetailItem>> {
        return week2Sessions
    }

    fun getCasualSessions(): a_2<Collection<DetailItem>> {
        return casualSessions
    }

    fun getErrorState(): SelectionListModel {
        return errorState
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("providerName") { value: String? ->
                providerName.postValue(value)
            },
            viewObserve("childCareType") { value: String? ->
                childCareType.postValue(value)
            },
            viewObserve("regularEducatorName") { value: String? ->
                regularEducatorName.postValue(value)
                // Null, empty and whitespace-only names hide the casual section, and any other
                // name shows it. For example, "  " gives GONE.
                if (value.isNullOrBlank()) {
                    casualVisibility.postValue(View.GONE)
                } else {
                    casualVisibility.postValue(View.VISIBLE)
                }
            },
            viewObserve("week1") { list: List<Map<String, Any?>>? ->
                getWeek1Sessions().onNext(DetailItem.fromList(list))
            },
            viewObserve("week2") { list: List<Map<String, Any?>>? ->
                getWeek2Sessions().onNext(DetailItem.fromList(list))
            },
            viewObserve("casualSessions") { list: List<Map<String, Any?>>? ->
                getCasualSessions().onNext(DetailItem.fromList(list))
            },
            viewObserveIndexOptionsDispatchAction("isThisCorrect", errorState),
            defaultObservableId()
        )
    }

    fun selectNext() {
        // This only dispatches an action; the script engine chooses the resulting state.
        getJsEngine().dispatchAction("didSelectNext")
    }

    fun cancel() {
        // Like selectNext, cancel only sends an action name, and the outcome is decided by the
        // script engine.
        getJsEngine().dispatchAction("didSelectCancel")
    }
}
