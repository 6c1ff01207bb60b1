/*
 * Mirrors global values pushed by the JS engine into LiveData for the UI. Each globalObserve
 * callback ignores null. For state and isLoading it switches to the main thread to set the
 * LiveData. helpText is kept as a plain field, so no observer is notified when it changes.
 */
package au.gov.welsarix.update.employment.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.income.viewobservables.AbstractUpdateEmploymentIncomeViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateEmploymentIncomeGlobalObservable(viewModel: UpdateEmploymentIncomeViewModel) : AbstractUpdateEmploymentIncomeViewObservable(viewModel) {

    private val mutableLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableLoading
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    var helpText: String = "This is Dummy help text."

    /**
     * postValue lets construction run off the main thread; the values are delivered later on the
     * main thread.
     */
    init {
        mutableState.postValue(State.InitialisingState)
        mutableLoading.postValue(false)
    }

    override fun getObservableIds() = listOf(
        globalObserve("state") { newState: String? ->
            newState?.let {
                Logger.withTag(TAG).log("state = $it")
                GlobalScope.launch(Dispatchers.Main) {
                    // A name that matches no State constant throws IllegalArgumentException inside
                    // this coroutine.
                    mutableState.value = State.valueOf(it)
                }
            }
        },
        globalObserve("isLoading") { newIsLoading: Boolean? ->
            newIsLoading?.let {
                Logger.withTag(TAG).log("isLoading = $it")
                GlobalScope.launch(Dispatchers.Main) {
                    // true arriving while state is InitialisingState yields false. The state is
                    // read at the moment this coroutine runs.
                    mutableLoading.value = it && state.value != State.InitialisingState
                }
            }
        },
        globalObserve("helpText") { newHelpText: String? ->
            newHelpText?.let {
                Logger.withTag(TAG).log("helpText = $it")
                // This is set on the callback's thread, and screens see the new text only the next
                // time they read it.
                helpText = it
            }
        },
    )

}
