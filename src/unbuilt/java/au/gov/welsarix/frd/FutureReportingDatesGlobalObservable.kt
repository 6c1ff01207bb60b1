/*
 * Mirrors three global values from the script, state, isLoading and helpText, into fields the
 * Android UI can read. Each globalObserve callback only acts on non-null values. State and loading
 * are written on the Main dispatcher as LiveData, while helpText is stored as a plain property.
 * The starting values are INITIALISING and not loading.
 */
package au.gov.welsarix.frd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.frd.viewobservables.AbstractFutureReportingDatesViewObservable
import app.shared.core.logging.impl.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FutureReportingDatesGlobalObservable(viewModel: FutureReportingDatesViewModel) :
    AbstractFutureReportingDatesViewObservable(viewModel) {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    var helpText: String = ""

    /**
     * postValue works from any thread, so the starting values can be set wherever the observable
     * is constructed.
     */
    init {
        mutableState.postValue(State.INITIALISING)
        mutableLoading.postValue(false)
    }

    override val observableIds: List<String>
        get() = listOf(
            globalObserve("state") {
                if (it != null) {
                    Logger.tag(TAG).debug("state = $it")
                    // Setting the value directly on Main, rather than posting it, makes the new
                    // state visible to the isLoading check, which is queued on Main after this.
                    GlobalScope.launch(Dispatchers.Main) {
                        // valueOf throws IllegalArgumentException if the script sends a name that
                        // is not one of the State constants.
                        mutableState.value = State.valueOf(it)
                    }
                }
            },
            globalObserve("isLoading") {
                if (it != null) {
                    Logger.tag(TAG).debug("isLoading = $it")
                    // Loading is never reported while the screen is still initialising
                    GlobalScope.launch(Dispatchers.Main) {
                        // For example, isLoading true while state is INITIALISING sets false, but
                        // once state is SUMMARY, true passes through unchanged.
                        mutableLoading.value = it && state.value != State.INITIALISING
                    }
                }
            },
            globalObserve("helpText") {
                if (it != null) {
                    Logger.tag(TAG).debug("helpText = $it")
                    helpText = it
                }
            }
        )
}
