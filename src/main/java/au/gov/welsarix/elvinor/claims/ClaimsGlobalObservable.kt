/*
 * Relays four global values (state, isLoading, helpText, oliverTextIds) into LiveData for the UI
 * and into view-model calls. getObservableIds registers one callback per id through globalObserve,
 * and each callback ignores null values. The state string is converted to a State enum on the main
 * thread. The loading flag depends on the current state, so a loading signal is suppressed while
 * the state is still INITIAL.
 */
package au.gov.welsarix.elvinor.claims

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AbstractClaimsViewObservable

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClaimsGlobalObservable(viewModel: ClaimsViewModel) : AbstractClaimsViewObservable(viewModel) {

    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean>
        get() = loadingData

    private val mutableState: MutableLiveData<State> = MutableLiveData()
    val state: LiveData<State>
        get() = mutableState

    /**
     * postValue delivers these later on the main thread, so state.value can still be null right
     * after construction.
     */
    init {
        mutableState.postValue(State.INITIAL)
        loadingData.postValue(false)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            globalObserve("state") { value: String? ->
                value?.let {
                    Logger.tag(TAG).d("state = $it")
                    // Assigns value directly on the main thread instead of posting, so the new
                    // state is readable immediately by later main-thread work such as the
                    // isLoading check.
                    GlobalScope.launch(Dispatchers.Main) {
                        mutableState.value = parseState(it)
                    }
                }
            },
            globalObserve("isLoading") { value: Boolean? ->
                value?.let {
                    Logger.tag(TAG).d("isLoading = $it")
                    // Example: isLoading=true while state is INITIAL posts false. If parsing
                    // failed and state is null, null != INITIAL, so true passes through.
                    loadingData.postValue(it && state.value != State.INITIAL)
                }
            },
            globalObserve("helpText") { value: String? ->
                value?.let {
                    Logger.tag(TAG).d("helpText = $it")
                    setHelpText(it)
                }
            },
            globalObserve("oliverTextIds") { value: ArrayList<String>? ->
                value?.let {
                    Logger.tag(TAG).d("oliverTextIds = $it")
                    viewModel.updateSelectedItems(it)
                }
            }
        )
    }

    /**
     * Example: "a.b" becomes valueOf("a_b"). An unknown name makes valueOf throw, which is logged
     * here.
     */
    private fun parseState(stateString: String): State? {
        return try {
            // Enum constants use underscores where the JS state names use dots
            State.valueOf(stateString.replace(".", "_"))
        } catch (exception: Exception) {
            val message = "Valid State not found for sample-claims for string:$stateString"
            Logger.tag(TAG).e(exception, message)
            // Outside production builds the error is rethrown so a bad state fails loudly. In
            // production the method returns null, which becomes the state.
            if (!AppUtils.getInstance().isProductionBuild()) {
                throw RuntimeException(message)
            }
            null
        }
    }

    fun setHelpText(helpText: String) {
    }
}
