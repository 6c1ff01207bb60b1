/*
 * Mirrors global properties of the JavaScript state machine into Android observables: state and
 * isLoading become LiveData, while helpText is kept as a plain field read on demand.
 */
package au.gov.welsarix.lib.sellanor.addchild

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class SellaNorAddChildGlobalViewObservable(
    viewModel: SellaNorAddChildViewModel
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private val state = MutableLiveData(State.INITIALISING)
    val stateLiveData: LiveData<State> = state
    private val isLoading = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean> = isLoading
    var helpText = ""
    private val visibility = MutableLiveData(View.GONE)
    val visibilityLiveData: LiveData<Int> = visibility

    /**
     * Each entry pairs a global JavaScript property name with a handler. postValue hands updates
     * to the main thread, so the handlers can post from any thread.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        globalObserve("state") { stateString: String? ->
            stateString?.let {
                Logger.tag(TAG).d("global VO state = $it")
                // Null values are skipped. A name with no matching State constant makes the
                // valueOf lookup throw here.
                state.postValue(State.fromJavaScriptState(it))
            }
        },
        globalObserve("isLoading") { isLoadingValue: Boolean? ->
            isLoadingValue?.let { isLoading ->
                Logger.tag(TAG).d("isLoading = $isLoading")
                // Loading is only shown once the state has left INITIALISING
                this.isLoading.postValue(isLoading && state.value != State.INITIALISING)
            }
        },
        globalObserve("helpText") { helpText: String? ->
            helpText?.let { this.helpText = helpText }
        }
    )
}
