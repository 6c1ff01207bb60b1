/*
 * Routes four global values, "state", "isLoading", "percentCompleted" and "screenTitle", to the
 * UI: state goes into LiveData, loading into a bindable property, progress into the view model's
 * progress subject, and the title into a posted event. Each handler switches to the main
 * dispatcher before acting. Loading values pass through a subject debounced by 100 ms before
 * setLoading notifies data binding. onDestroy disposes that subscription.
 */
package au.gov.welsarix.lib.updatecaringdetails

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.core.BR
import tortarex.ProgressBarState as GlobalProgress
import au.gov.welsarix.lib.updatecaringdetails.events.TitleChangeEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class UpdateTortaRexGlobalObservable (
    val viewModel: UpdateTortaRexViewModel
    ) : AbstractUpdateTortaRexViewObservable(viewModel) {

    private var loadingFlag = false

    internal lateinit var viewState: State
    internal val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Only a loading value that stays unchanged for 100 ms reaches setLoading, so quick true/false
     * flips collapse into the last one.
     */
    init {
        disposables.add(
            loadingSubject
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe {
                    setLoading(it)
                }
        )
    }

    private fun initLoading(value: Boolean){
        GlobalScope.launch(Dispatchers.Main) {
            loadingSubject.onNext(value)
        }
    }

    private fun initProgressbar(percent : Number){
        // The input is treated as a fraction: 0.456 becomes 45.6, which rounds to 46 and is shown,
        // while 0.1 gives 10 and is hidden.
        val percentCompletedFloat = percent.toFloat() * 100
        val percentInt = percentCompletedFloat.roundToInt()

        // The progress bar is only shown between 15% and 92%
        val show: Boolean = (15 <= percentInt) && (92 >= percentInt)

        GlobalScope.launch(Dispatchers.Main) {
            viewModel.globalProgressObservableRx.onNext(
                GlobalProgress(percentInt, show)
            )
        }
    }

    private fun initScreenTitle(title: String){
        GlobalScope.launch(Dispatchers.Main) {
            TitleChangeEvent(title).post()
        }
    }

    @Bindable
    fun getLoading(): Boolean{
        // Reports false while the state is INITIALISING or not yet known, whatever the flag holds.
        return loadingFlag && ::viewState.isInitialized && viewState != State.INITIALISING
    }

    fun setLoading(value: Boolean) {
        // Repeated values return early, so binding is notified only on a real change.
        if (value == loadingFlag) return

        loadingFlag = value

        // Data binding then calls getLoading, which may still report false because of viewState.
        notifyPropertyChanged(BR.loading)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            globalObserve<String>("state") { newValue ->
                newValue?.let {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Enum valueOf throws IllegalArgumentException for a name that is not a
                        // State constant.
                        viewState = State.valueOf(it)
                        _state.value = viewState
                    }
                }
            },
            globalObserve<Boolean>("isLoading") { newValue ->
                newValue?.let {
                    initLoading(it)
                }
            },
            globalObserve<Number>("percentCompleted") { newValue ->
                newValue?.let {
                    initProgressbar(it)
                }
            },
            globalObserve<Map<String, Any?>>("screenTitle") { newValue ->
                newValue?.let {
                    // A missing or non-string "title" entry makes this cast throw.
                    initScreenTitle(it["title"] as String)
                }
            }
        )
    }

    /**
     * Disposing ends the debounced loading subscription so no later value calls setLoading.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
