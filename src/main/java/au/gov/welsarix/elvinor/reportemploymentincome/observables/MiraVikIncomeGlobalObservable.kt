/*
 * Bridges named globals from the javascript engine into Android state: getObservableIds hands the
 * parent class one id per watched global, each with a callback that ignores null values. The
 * editingPartner and isParentsNext flags go out through BehaviorSubjects, and the state name
 * becomes a State in stateLiveData. Every remaining value except isLoading is copied into a field
 * of the view model. Busy signals from showBusy, hideBusy and isLoading enter busySubject and
 * reach busyLiveData only after listenForBusy subscribes at ON_CREATE, while setBusy posts
 * directly and stopListeningForBusy at ON_DESTROY ends the subscribed path.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.observables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.reportemploymentincome.states.State
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Observes global properties in the javascript engine.
 */
class MiraVikIncomeGlobalObservable(val viewModel: MiraVikIncomeViewModel, context: Context) : AbstractMiraVikIncomeViewObservable(viewModel, context) {
    /**
     * Holds the busy subscription made in listenForBusy so stopListeningForBusy can cancel it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Raw busy requests; as a BehaviorSubject it keeps the latest value, so a value pushed before
     * listenForBusy subscribes is still delivered once it does.
     */
    private val busySubject = BehaviorSubject.create<Boolean>()
        get() = field

    // Maps a javascript state name such as "a.b" to the State constant "a_b"; null if there is none.
    private fun parseState(state: String): State? {
        val fixed = state.replace(".", "_")
        var parsedState: State? = null
        // State.valueOf throws IllegalArgumentException for a name with no matching constant; the
        // catch turns that into a logged null, so the caller leaves the current state unchanged.
        try {
            parsedState = State.valueOf(fixed)
        } catch (e: Exception) {
            Logger.tag(TAG).error(e)
        }
        return parsedState
    }

    fun showBusy() {
        busySubject.onNext(true)
    }

    fun hideBusy() {
        busySubject.onNext(false)
    }

    private val busyData = MutableLiveData<Boolean>()
    val busyLiveData: LiveData<Boolean> = busyData

    /**
     * Posts straight to busyLiveData, skipping the de-duplication and 400 ms debounce that
     * showBusy, hideBusy and isLoading go through.
     */
    fun setBusy(busy: Boolean) {
        busyData.postValue(busy)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForBusy() {
        // distinctUntilChanged drops repeats, then debounce passes a value only after 400 ms with
        // no newer one: true at 0 ms then false at 100 ms yields just false at about 500 ms, so
        // short loads never show as busy. postValue is needed because debounce emits on a
        // background scheduler.
        disposables.add(busySubject.distinctUntilChanged().debounce(400, TimeUnit.MILLISECONDS)
            .subscribe({ busyData.postValue(it) }))
    }

    /**
     * Latest editingPartner value; as a BehaviorSubject it replays that value to each new
     * subscriber, as parentsNextSubject does for isParentsNext.
     */
    val editingPartnerSubject = BehaviorSubject.create<Boolean>()
        get() = field

    val parentsNextSubject = BehaviorSubject.create<Boolean>()
        get() = field

    private val stateData = MutableLiveData<State>()
    val stateLiveData: LiveData<State> = stateData
    private val textData = MutableLiveData<String>()

    /**
     * postValue defers both writes to the main thread, so right after construction
     * stateLiveData.value and busyLiveData.value are still null.
     */
    init {
        stateData.postValue(State.INITIAL)
        busyData.postValue(false)
    }

    /**
     * Each globalObserve call pairs a global name with a callback and yields a String id for the
     * returned list; the callbacks return early on null, so a missing value leaves the earlier one
     * in place.
     */
    override fun getObservableIds(): List<String> {
        return listOf<String>(
            globalObserve<Boolean>("editingPartner") { editingPartner ->
                if (editingPartner == null) {
                    return@globalObserve
                }
                Logger.tag(TAG).debug("editingPartner = $editingPartner")
                editingPartnerSubject.onNext(editingPartner)
            },
            globalObserve<String>("state") { state ->
                if (state == null) {
                    return@globalObserve
                }
                Logger.tag(TAG).debug("state = $state")
                // LiveData.setValue must be called on the main thread, so the parse and the write
                // are launched on Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    // INITIALISING is skipped, so stateLiveData keeps its previous value, INITIAL
                    // at start, until the engine reports a later state.
                    if (state != "INITIALISING") {
                        val parsedState = parseState(state)
                        if (parsedState != null) {
                            stateData.value = parsedState
                        }
                    }
                }
            },
            globalObserve<Boolean>("isLoading") { loading ->
                if (loading == null) {
                    return@globalObserve
                }
                Logger.tag(TAG).debug("isLoading = $loading")
                // Loading counts as busy only outside the INITIAL state: isLoading true while the
                // state is INITIAL pushes false. Before the posted INITIAL lands the value is
                // null, which is not INITIAL, so loading then pushes true.
                busySubject.onNext(loading && stateLiveData.value != State.INITIAL)
            },
            globalObserve<Boolean>("isParentsNext") { isParentsNext ->
                if (isParentsNext == null) {
                    return@globalObserve
                }
                Logger.tag(TAG).debug("isParentsNext = $isParentsNext")
                parentsNextSubject.onNext(isParentsNext)
            },
            globalObserve<Boolean>("isEditingPartner") { isEditingPartner ->
                if (isEditingPartner == null) {
                    return@globalObserve
                }
                viewModel.timeSlotsLoaded = isEditingPartner
                Logger.tag(TAG).debug("isEditingPartner = $isEditingPartner")
            },
            globalObserve<Boolean>("isEditing") { isEditing ->
                if (isEditing != null) viewModel.isEditing = isEditing
            },
            globalObserve<Boolean>("isPartnered") { isPartnered ->
                if (isPartnered == null) {
                    return@globalObserve
                }
                viewModel.modalShown = isPartnered
                Logger.tag(TAG).debug("isPartnered = $isPartnered")
            },
            globalObserve<String>("currentPeriodStartDate") { currentPeriodStartDate ->
                if (currentPeriodStartDate == null) {
                    return@globalObserve
                }
                viewModel.jsSource = currentPeriodStartDate
                Logger.tag(TAG).debug("currentPeriodStartDate = $currentPeriodStartDate")
            },
            globalObserve<String>("currentPeriodEndDate") { currentPeriodEndDate ->
                if (currentPeriodEndDate == null) {
                    return@globalObserve
                }
                viewModel.contextName = currentPeriodEndDate
                Logger.tag(TAG).debug("currentPeriodEndDate = $currentPeriodEndDate")
            },
            globalObserve<Boolean>("isCustomerCarer") { isCustomerCarer ->
                if (isCustomerCarer == null) {
                    return@globalObserve
                }
                viewModel.remoteConfigFetched = isCustomerCarer
                Logger.tag(TAG).debug("isCustomerCarer = $isCustomerCarer")
            },
            globalObserve<Boolean>("isPartnerCarer") { isPartnerCarer ->
                if (isPartnerCarer == null) {
                    return@globalObserve
                }
                viewModel.chatStarted = isPartnerCarer
                Logger.tag(TAG).debug("isPartnerCarer = $isPartnerCarer")
            },
            globalObserve<Boolean>("isCustomerNotificationReporter") { isCustomerNotificationReporter ->
                if (isCustomerNotificationReporter == null) {
                    return@globalObserve
                }
                viewModel.jsEngineReady = isCustomerNotificationReporter
                Logger.tag(TAG).debug("isCustomerNotificationReporter = $isCustomerNotificationReporter")
            },
            globalObserve<Boolean>("isPartnerNotificationReporter") { isPartnerNotificationReporter ->
                if (isPartnerNotificationReporter == null) {
                    return@globalObserve
                }
                viewModel.chatAvailable = isPartnerNotificationReporter
                Logger.tag(TAG).debug("isPartnerNotificationReporter = $isPartnerNotificationReporter")
            },
            globalObserve<Boolean>("customerXWP") { customerXWP ->
                if (customerXWP == null) {
                    return@globalObserve
                }
                viewModel.dialogShown = customerXWP
                Logger.tag(TAG).debug("customerXWP = $customerXWP")
            },
            globalObserve<Boolean>("partnerXWP") { partnerXWP ->
                if (partnerXWP == null) {
                    return@globalObserve
                }
                viewModel.upgradeShown = partnerXWP
                Logger.tag(TAG).debug("partnerXWP = $partnerXWP")
            },
            globalObserve<Boolean>("partnerAlreadyReported") { partnerAlreadyReported ->
                if (partnerAlreadyReported == null) {
                    return@globalObserve
                }
                viewModel.loadingComplete = partnerAlreadyReported
                Logger.tag(TAG).debug("partnerAlreadyReported = $partnerAlreadyReported")
            }
        )
    }

    /**
     * Any busy value still waiting in the debounce is dropped; after this only setBusy updates
     * busyLiveData until listenForBusy runs again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForBusy() {
        // Cleared, not disposed, so a later listenForBusy call subscribes again.
        disposables.clear()
    }
}
