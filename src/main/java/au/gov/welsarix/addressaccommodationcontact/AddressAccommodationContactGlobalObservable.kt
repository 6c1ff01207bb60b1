/*
 * Mirrors global JS state into LiveData for a view: observed global properties update the screen
 * state, a busy flag and stored help HTML, and callers can also post a title directly. State
 * strings are mapped to the State enum after dots are replaced with underscores. Loading updates
 * pass through an Rx subject that drops repeats and debounces them before they reach busy. That
 * subscription is made on ON_CREATE and cleared on ON_DESTROY, so values pushed outside that span
 * are not delivered.
 */
package au.gov.welsarix.addressaccommodationcontact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddressAccommodationContactGlobalObservable(viewModel: AddressAccommodationContactViewModel) :
        AbstractAacViewObservable(viewModel) {
    private var helpHtml: String? = null

    val disposables = CompositeDisposable()

    private val busySubject: PublishSubject<Boolean> = PublishSubject.create()
    private val busyLiveData = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = busyLiveData

    val title = MutableLiveData<String>()

    private val stateLiveData = MutableLiveData<State>()
    val state: LiveData<State> = stateLiveData

    init {
        stateLiveData.postValue(State.INITIAL)
        busyLiveData.postValue(false)
    }

    /**
     * Logs and returns null when the text matches no State name, so unknown states leave the
     * current state unchanged; for example "a.b" is looked up as "a_b".
     */
    private fun parseState(state: String): State? {
        val cleaned = state.replace(".", "_")
        return try {
            State.valueOf(cleaned)
        } catch (e: Exception) {
            Logger.tag(TAG).error(e)
            null
        }
    }

    fun updateTitle(title: String) {
        Logger.tag(TAG).debug("updateTitle = $title")
        this.title.postValue(title)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForBusy() {
        // distinctUntilChanged drops repeated values, then debounce emits only after 400 ms with
        // no newer value, so short loading blips do not reach busy.
        disposables.add(busySubject.distinctUntilChanged()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    busyLiveData.postValue(it)
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForBusy() {
        // clear disposes the subscription but keeps the container usable, so a later ON_CREATE can
        // subscribe again.
        disposables.clear()
    }

    override val initialObservedProperties: List<String> get() = listOf(
            globalObserve<String?>("state") { state ->
                if (state != null) {
                    Logger.tag(TAG).debug("state = $state")
                    // State is parsed and set on the main thread because stateLiveData.value may
                    // only be assigned there.
                    GlobalScope.launch(Dispatchers.Main) {
                        val stateEnum = parseState(state)
                        stateEnum?.let { stateLiveData.value = it }
                    }
                }
            },
            globalObserve<Boolean?>("isLoading") { isLoading ->
                if (isLoading != null) {
                    Logger.tag(TAG).debug("isLoading = $isLoading")
                    // Busy is never raised while the state is still INITIAL; state.value is read
                    // at the moment each loading update arrives.
                    busySubject.onNext(isLoading && state.value != State.INITIAL)
                }
            },
            globalObserve<String?>("helpHTML") { helpHTML ->
                if (helpHTML != null) {
                    helpHtml = helpHTML
                }
            }
    )

}
