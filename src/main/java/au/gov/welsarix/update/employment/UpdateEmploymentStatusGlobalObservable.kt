/*
 * Passes three values from the JavaScript flow into Android-side state. getObservableIds registers
 * callbacks for "state", "isLoading" and "helpText" and returns their ids, and each callback skips
 * null values. State and loading are exposed as LiveData, while the help text is kept in a plain
 * property.
 */
package au.gov.welsarix.update.employment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.viewobservables.AbstractUpdateEmploymentStatusViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateEmploymentStatusGlobalObservable(
    viewModel: UpdateEmploymentStatusViewModel
) : AbstractUpdateEmploymentStatusViewObservable(viewModel) {

    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState

    private val stateData = MutableLiveData<State>()
    val state: LiveData<State> = stateData
    var helpText: String = "This is Dummy help text."

    init {
        // postValue can be called from any thread, so the flow starts as INITIALISING and not
        // loading whatever thread builds this object.
        stateData.postValue(State.INITIALISING)
        loadingState.postValue(false)
    }

    override fun getObservableIds(): List<String> = listOf(
            globalObserve("state") { state: String? ->
                state?.let { it ->
                    Logger.withTag(TAG).log("state = $it")
                    // LiveData.value can only be set on the main thread, so the parsed state is
                    // assigned inside a main-dispatcher coroutine.
                    GlobalScope.launch(Dispatchers.Main) {
                        stateData.value = State.valueOf(it)
                    }
                }
            },
            globalObserve("isLoading") { isLoading: Boolean? ->
                isLoading?.let {
                    Logger.withTag(TAG).log("isLoading = $it")
                    // Loading is never reported while the flow is still initialising
                    val state = this@UpdateEmploymentStatusGlobalObservable.state.value
                    // Example: true arriving while the state is INITIALISING posts false, and the
                    // same value after the state has changed posts true; a state change still
                    // queued at the main-thread launch is not yet seen here.
                    loadingState.postValue(it && state != State.INITIALISING)
                }
            },
            globalObserve("helpText") { it: String? ->
                it?.let {
                    Logger.withTag(TAG).log("helpText = $it")
                    // helpText is not LiveData, so readers see the new text only when they next
                    // read it.
                    helpText = it
                }
            }
        )
}
