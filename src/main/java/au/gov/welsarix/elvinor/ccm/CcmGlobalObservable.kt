/*
 * Mirrors two JS global properties, "state" and "isLoading", into LiveData that the UI can watch.
 * The state is converted straight into the State enum. Loading flags first pass through an Rx
 * subject, which drops repeated values and debounces them before they reach busy. That forwarding
 * only runs between ON_CREATE and ON_DESTROY of the observing lifecycle owner.
 */
package au.gov.welsarix.elvinor.ccm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CcmGlobalObservable(viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    val disposables = CompositeDisposable()
    
    /**
     * Receives raw busy flags, which busy only sees once listenForBusy is subscribed.
     */
    private val busySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val busyValue = MutableLiveData<Boolean>()

    override val propertiesToObserve: List<String> get() = listOf(
            globalObserve<String?>("state") {
                it?.let {
                    Logger.tag(TAG).log("state = $it")
                    // State.valueOf throws on any name that State does not define.
                    stateValue.postValue(State.valueOf(it))
                }
            },
            globalObserve<Boolean?>("isLoading") {
                it?.let {
                    Logger.tag(TAG).log("isLoading = $it")
                    // Loading is never shown as busy while INITIALISING. Because state is set with
                    // postValue, state.value may still hold an older state.
                    busySubject.onNext( it && state.value != State.INITIALISING)
                }
            }
    )

    val busy: LiveData<Boolean> = busyValue

    val stateLabel = MutableLiveData<String>()
    
    val count = MutableLiveData<Int>()

    private val stateValue = MutableLiveData<State>()

    val state: LiveData<State> = stateValue

    init {
        // posted values start as INITIALISING and not busy until JS reports otherwise.
        stateValue.postValue(State.INITIALISING)
        busyValue.postValue(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForBusy() {
        // Forward busy changes from the subject to the LiveData
        disposables.add(busySubject.distinctUntilChanged().debounce(250, TimeUnit.MILLISECONDS).subscribe(
                { isBusy ->
                    busyValue.postValue(isBusy)
                }
        ))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForBusy() {
        // Cleared, not disposed, so listening starts again when the next lifecycle owner is created.
        disposables.clear()
    }
}
