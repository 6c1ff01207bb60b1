/*
 * Bridges values that the JS engine publishes under named keys into Android LiveData and
 * view-model setters for the employment income reporting screens. getObservableIds registers one
 * callback per key through globalObserve from the base class. Each callback ignores null values,
 * logs the value, and then either posts it to a LiveData here or hands it to a setter on the view
 * model. Loading flags come both from the "isLoading" key and from onLoadingStart/onLoadingStop,
 * and all of them pass through isLoadingSubject. Only the subscription built on that subject in
 * onCreate writes _loading, and it lasts until onDestroy disposes it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.observables

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.states.State
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import kotlinx.coroutines.launch
import rx.composite.DisposableGroup
import java.util.concurrent.TimeUnit

class MiraVikIncomeGlobalObservable(
    val viewModel: MiraVikIncomeViewModel,
    val context: Context
) : AbstractMiraVikIncomeViewObservable(viewModel, context) {

    /**
     * Holds the loading subscription made in onCreate, so that onDestroy can dispose of it along
     * with the lifecycle.
     */
    private val disposables: DisposableGroup = DisposableGroup()

    /**
     * Collects loading signals from the script and from onLoadingStart/onLoadingStop; they reach
     * _loading only through the chain subscribed in onCreate.
     */
    private val isLoadingSubject: io.reactivex.rxjava3.subjects.a_2<Boolean> =
        io.reactivex.rxjava3.subjects.a_2.Z()

    /**
     * Set only from the "editingPartner" key; the separate "isEditingPartner" key goes to the view
     * model and never touches this field.
     */
    private val _editingPartner: MutableLiveData<Boolean> = MutableLiveData(false)
    val editingPartner: LiveData<Boolean> = _editingPartner

    private val _isParentsNext: MutableLiveData<Boolean> = MutableLiveData(false)
    val isParentsNext: LiveData<Boolean> = _isParentsNext

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _stateName: MutableLiveData<String> = MutableLiveData()
    val stateName: LiveData<String> = _stateName

    /**
     * Starts as INITIAL through init, and afterwards only the "state" key changes it.
     */
    private val _state: MutableLiveData<State> = MutableLiveData()
    val state: LiveData<State> = _state

    // State names from the JS engine use dots where the enum names use underscores
    private fun parseState(name: String): State? {
        // A name with no matching constant makes valueOf throw, so "a.b" with no constant "a_b" is
        // logged and yields null, which leaves _state unchanged.
        return try {
            return State.valueOf(name.replace(".", "_"))
        } catch (exception: Exception) {
            AppLogger.tag(TAG).error(exception)
            return null
        }
    }

    init {
        // postValue delivers later on the main thread, so state.value may still be unset straight
        // after construction.
        _state.postValue(State.INITIAL)
        _loading.postValue(false)
    }

    fun onLoadingStart() {
        // Takes the same path as the script's isLoading key, but skips the INITIAL check applied
        // there.
        isLoadingSubject.onNext(true)
    }

    fun onLoadingStop() {
        isLoadingSubject.onNext(false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Every loading signal passes through this chain, including its 400 ms step, before it
        // reaches _loading. The subscription is added to disposables so that onDestroy can end it.
        isLoadingSubject
            .m()
            .i(400L, TimeUnit.MILLISECONDS)
            .L { isLoading -> _loading.postValue(isLoading) }
            .also(disposables::add)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Ends the loading subscription, so signals sent after this no longer reach _loading.
        disposables.dispose()
    }

    /**
     * Each entry registers a key and its callback with the base class. Every callback ignores
     * null, so a key that becomes null keeps its last delivered value.
     */
    override fun getObservableIds(): List<String> {
        return listOf(

            globalObserve("editingPartner") { editingPartner: Boolean? ->
                editingPartner?.also {
                    AppLogger.tag(TAG).info("editingPartner = $it")
                    this._editingPartner.postValue(it)
                }
            },

            globalObserve("state") { state: String? ->
                state?.also {


                    AppLogger
                        .tag(TAG)
                        .info("state = $it")

                    // viewModelScope runs on the main dispatcher, which setValue below requires.
                    // Because the work is launched, the state change lands after this callback
                    // returns.
                    viewModel.viewModelScope.launch {
                        // "INITIALISING" is ignored, "EXTERNAL_STP_BROWSER" opens the browser
                        // without changing _state, and any other name is parsed into a State.
                        when (it) {
                            "INITIALISING" -> {}
                            "EXTERNAL_STP_BROWSER" -> {
                                viewModel.openExternalStpBrowser(context)
                            }
                            else -> {
                                parseState(it)?.also {
                                    _state.setValue(it)
                                }
                            }
                        }
                    }
                }
            },


            globalObserve("isLoading") { isLoading: Boolean? ->
                isLoading?.also {

                    AppLogger
                        .tag(TAG)
                        .info("isLoading = $it")

                    // A true flag passes on only once the state has left INITIAL. For example,
                    // isLoading true while the state is still INITIAL sends false, so no loading
                    // indicator covers the first screen.
                    isLoadingSubject.onNext(it && state.value != State.INITIAL)
                }
            },

            globalObserve(
                "isParentsNext"
            ) { value: Boolean? ->
                value?.also {
                    AppLogger
                        .tag(TAG)
                        .info("isParentsNext = $it")
                    this._isParentsNext.postValue(it)
                }
            },

            globalObserve(
                "isEditingPartner"
            ) { value: Boolean? ->
                value?.also {
                    // Unlike the "editingPartner" key, this key updates the view model and not
                    // _editingPartner.
                    viewModel.setEditingPartner(it)
                    AppLogger
                        .tag(TAG)
                        .info("isEditingPartner = $it")
                }
            },

            globalObserve(
                "isPartnered"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setPartnered(it)
                    AppLogger
                        .tag(TAG)
                        .info("isPartnered = $it")
                }
            },

            globalObserve(
                "currentPeriodStartDate"
            ) { value: String? ->
                value?.also {
                    // The date arrives as the script's string and goes to the view model unparsed;
                    // the end date below is handled the same way.
                    viewModel.setCurrentPeriodStartDate(it)
                    AppLogger
                        .tag(TAG)
                        .info("currentPeriodStartDate = $it")
                }
            },

            globalObserve(
                "currentPeriodEndDate"
            ) { value: String? ->
                value?.also {
                    viewModel.setCurrentPeriodEndDate(it)
                    AppLogger
                        .tag(TAG)
                        .info("currentPeriodEndDate = $it")
                }
            },

            globalObserve(
                "isCustomerCarer"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setCustomerCarer(it)
                    AppLogger
                        .tag(TAG)
                        .info("isCustomerCarer = $it")
                }
            },

            globalObserve(
                "isPartnerCarer"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setPartnerCarer(it)
                    AppLogger
                        .tag(TAG)
                        .info("isPartnerCarer = $it")
                }
            },

            globalObserve(
                "isCustomerNotificationReporter"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setCustomerNotificationReporter(it)
                    AppLogger
                        .tag(TAG)
                        .info("isCustomerNotificationReporter = $it")
                }
            },

            globalObserve(
                "isPartnerNotificationReporter"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setPartnerNotificationReporter(it)
                    AppLogger
                        .tag(TAG)
                        .info("isPartnerNotificationReporter = $it")
                }
            },


            globalObserve(
                "customerXWP"
            ) { value: Boolean? ->
                value?.also {
                    // The customer and partner flags from here on each go to their own view-model
                    // setter, and none of them updates a LiveData in this class.
                    viewModel.setCustomerXWP(it)
                    AppLogger
                        .tag(TAG)
                        .info("customerXWP = $it")
                }
            },

            globalObserve(
                "partnerXWP"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setPartnerXWP(it)
                    AppLogger
                        .tag(TAG)
                        .info("partnerXWP = $it")
                }
            },

            globalObserve(
                "partnerAlreadyReported"
            ) { value: Boolean? ->
                value?.also {
                    viewModel.setPartnerAlreadyReported(it)
                    AppLogger
                        .tag(TAG)
                        .info("partnerAlreadyReported = $it")
                }
            }

        )
    }
}
