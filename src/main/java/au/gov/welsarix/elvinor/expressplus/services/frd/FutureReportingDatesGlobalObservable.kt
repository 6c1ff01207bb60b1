/*
 * Mirrors three values that the JS library publishes as globals into Android-side fields.
 * getObservableIds returns one globalObserve registration for each of "state", "isLoading" and
 * "helpText", and each callback ignores nulls. State and loading updates are dispatched onto the
 * process lifecycle scope with the main dispatcher, where the LiveData values are set. Help text
 * is stored directly in the callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.frd.viewobservables.AbstractFutureReportingDatesViewObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FutureReportingDatesGlobalObservable(
  viewModel: FutureReportingDatesViewModel,
  private val mainDispatcher: CoroutineDispatcher
) : AbstractFutureReportingDatesViewObservable(viewModel) {

    // isLoading
    private val mutableLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableLoading

    // state
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    // helpText
    var helpText = ""

    init {
        // postValue may be called from any thread, unlike assigning value, and the values are
        // applied later on the main thread.
        mutableState.postValue(State.INITIALISING)
        mutableLoading.postValue(false)
    }

    override fun getObservableIds() = listOf(
        globalObserve("state") { str: String? ->
            if (str != null) {
                Logger.tag(TAG).log("state = $str")
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    // valueOf needs an exact constant name such as "SUMMARY" or "INITIALISING",
                    // and any other string throws IllegalArgumentException.
                    mutableState.value = State.valueOf(str)
                }
            }
        },

        globalObserve("isLoading") { flag: Boolean? ->
            if (flag != null) {
                Logger.tag(TAG).log("isLoading = $flag")
                // A true flag is set as false while the state is INITIALISING, so no loading
                // indicator shows during start-up.
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    // For example, false always stays false, while true passes only when the state
                    // is SUMMARY or has not been set yet.
                    mutableLoading.value = flag && state.value != State.INITIALISING
                }
            }
        },

        globalObserve("helpText") { str: String? ->
            if (str != null) {
                Logger.tag(TAG).log("helpText = $str")
                // Unlike the other two values, this one is assigned on the callback's thread and
                // is not observable, so readers only see it when they read the field.
                helpText = str
            }
        }
    )

}
