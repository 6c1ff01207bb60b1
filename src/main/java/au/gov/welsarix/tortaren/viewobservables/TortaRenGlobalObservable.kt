package au.gov.welsarix.tortaren.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.tortaren.State
import au.gov.welsarix.tortaren.TortaRenViewModel
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

class TortaRenGlobalObservable(viewModel: TortaRenViewModel) :
    AbstractTortaRenViewObservable(viewModel) {

    /**
     * Because this is a BehaviorSubject, a busy value sent before ON_CREATE is still replayed once
     * the relay subscribes.
     */
    private val busySubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private val busy = MutableLiveData<Boolean>()
    val busyData: LiveData<Boolean> = busy
    private val titleSource = MutableLiveData<String>()
    val title: LiveData<String> = titleSource
    private val progressSource = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressSource
    private val stateSource = MutableLiveData<State>()
    val state: LiveData<State> = stateSource
    var helpHtml: String = ""

    init {
        stateSource.postValue(State.INITIAL)
        busy.postValue(false)
    }

    /**
     * For example, 0.42 becomes 42 and 0.999 becomes 99, since toInt truncates; an Int 1 becomes
     * 100.
     */
    fun setProgress(progress: Number) {
        // Any number type counts; the value is scaled by 100
        progressSource.postValue((progress.toDouble() * (100.0)).toInt())
    }

    fun setTitle(title: String) {
        Logger.withTag(TAG).log("updateTitle = $title")
        titleSource.postValue(title)
    }

    override fun getInitialObservables() = listOf(

        globalObserve<String>("state") { obj ->
            obj?.let {
                Logger.withTag(TAG).log("state = " + it)
                GlobalScope.launch(Dispatchers.Main) {
                    // This runs on the main thread, so value can be set directly; a name that
                    // matches no State constant makes valueOf throw.
                    stateSource.value = State.valueOf(it)
                }
            }
        },

        globalObserve<Boolean>("isLoading") { obj ->
            obj?.let {
                Logger.withTag(TAG).log("isLoading = " + it)
                // Loading only counts as busy once the state has left INITIAL
                busySubject.onNext(it && state.value != State.INITIAL)
            }
        },
        globalObserve<String>("helpHTML") {
            // A null helpHTML keeps the previous help text.
            it?.let { helpHtml = it }
        }

    )

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForBusy() {
        // Relays busy changes to busyData over a 400 ms window
        disposables.add(busySubject
            .distinctUntilChanged()
            .debounce(400L, TimeUnit.MILLISECONDS)
            .subscribe {
                busy.postValue(it)
            }
        )
    }

    /**
     * The composite is cleared, not disposed, so the relay starts again when the next lifecycle
     * owner is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForBusy() = disposables.clear()
}
