/*
 * Turns named values from an observed source into screen updates. Each observer in
 * getObservableIds logs its value and then, on mainDispatcher in the view model's scope, does one
 * of four things: sets the state LiveData, feeds the loading stream, pushes a ProgressBarState, or
 * posts a TitleChangeEvent. Loading values go through a PublishSubject debounced by 100 ms before
 * they reach the bindable loading field. getLoading also needs a state that has arrived and is not
 * INITIALISING. onDestroy disposes the debounce subscription.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails

import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TitleChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State

import tortarex.ProgressBarState

import rx.composite.DisposableGroup

import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UpdateTortaRexGlobalObservable (viewModel: UpdateTortaRexViewModel, private val mainDispatcher: CoroutineDispatcher) : AbstractUpdateTortaRexViewObservable(viewModel){

    val viewModel = viewModel

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    private lateinit var viewState: State


    override fun getObservableIds(): List<String> {
        return listOf(
                observe("state") { value: String? ->
                    value?.let {
                        DhsLogger.tag(classDisplayName).log("state = $it")
                        // viewState is written only inside this launched block, so it is first
                        // initialised when this runs on mainDispatcher, not when the observer
                        // fires.
                        viewModel.viewModelScope.launch(mainDispatcher) {
                            viewState = State.valueOf(it)
                            mutableState.value = viewState
                        }
                    }
                },
                observe("isLoading") { value: Boolean? ->
                    value?.let { initLoading(it) }
                },
                observe("percentCompleted") { value: Number? ->
                    value?.let {
                        DhsLogger.tag(classDisplayName).log("percentCompleted = $it")
                        initProgressbar(it)
                    }
                },
                observe("screenTitle") { value: Map<String, Any>? ->
                    if(value != null) {
                        // If the "title" key is missing or not a String, this cast throws.
                        initScreenTitle(value["title"] as String)
                    }
                }
        )
    }

    // Debounces the loading indicator so that short loading periods do not show it.
    private val disposables = DisposableGroup()
    private val loadingSubject = PublishSubject.create<Boolean>()


    init {
        // Debounce passes on a value only after 100 ms with no newer value. For example, true at 0
        // ms and false at 60 ms deliver only false, at 160 ms.
        disposables.add(loadingSubject
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribe { loading = it })
    }

    fun initLoading(isLoading: Boolean) {
        DhsLogger.tag(classDisplayName).log("isLoading = $isLoading")
        viewModel.viewModelScope.launch(mainDispatcher) { loadingSubject.onNext(isLoading) }
    }

    fun initProgressbar(percentCompleted: Number) {
        val percent = percentCompleted.toFloat() * 100
        // Scaling turns a fraction into a percentage, so 0.5 becomes 50, which counts as in
        // progress, while 0.1 becomes 10, which does not.
        val percentValue = percent.roundToInt()
        DhsLogger.tag(classDisplayName).log("initProgressbar = $percent")
        DhsLogger.tag(classDisplayName).log("initProgressbar (roundToInt) = $percentValue")
        //Expresses a Boolean reading for displaying the progress bar
        val inProgress = percentValue in 15..92

        // The ProgressBarState carries both the rounded percentage and the in-progress flag
        // computed from it.
        viewModel.viewModelScope.launch(mainDispatcher) {
            viewModel.progressBarStateSubject().onNext(ProgressBarState(percentValue, inProgress))
        }

    }

    fun initScreenTitle(screenTitle: String) {
        viewModel.viewModelScope.launch(mainDispatcher) {
            TitleChangeEvent(
                    screenTitle
            ).post()
        }
    }

    // 286 is the data binding id of the loading property
    private var loading: Boolean = false
    set(value) { if (field != value) {field = value; notifyPropertyChanged(286) } }

    /**
     * Loading shows only outside INITIALISING. viewState is set only by the "state" observer, so
     * loading stays hidden until the first state arrives.
     */
    @Bindable
    fun getLoading() = loading && ::viewState.isInitialized && viewState != State.INITIALISING
    override fun onDestroy(owner: LifecycleOwner){
        super.onDestroy(owner)
        // The check keeps the group from being disposed a second time if onDestroy runs again.
        if(!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
