/*
 * Turns three globally observed values, "state", "isLoading" and "helpHTML", into read-only
 * LiveData for the UI. Each callback passed to globalObserve ignores null, then feeds a private
 * MutableLiveData. State strings are converted to State constants, and names that don't match are
 * logged and dropped. The loading flag depends on the current state, so it stays false until a
 * state other than INITIALISING has arrived.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.launch

class TransitionToJobSeekerGlobalObservable(
    viewModel: TransitionToJobSeekerViewModel
) : AbstractTransitionToJobseekerViewObservable(viewModel) {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val helpHtmlState = MutableLiveData<String?>()
    val helpHtml: LiveData<String?> = helpHtmlState
    private val stepState = MutableLiveData<Int>()
    val step: LiveData<Int> = stepState
    private var helpHtmlText: String = ""
    private val stateLive = MutableLiveData<State>()
    val state: LiveData<State> = stateLive

    init {
        // Starting in INITIALISING keeps the loading callback from showing progress before the
        // first real state arrives.
        stateLive.postValue(State.INITIALISING)
        loadingState.postValue(false)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            globalObserve("state") { json: String? ->
                json?.let {
                    Logger.tag(TAG).debug("state = $json")
                    // viewModelScope runs on the main dispatcher, which lets the state be set with
                    // value instead of postValue.
                    viewModel.viewModelScope.launch {
                        parseState(json)?.let {
                            stateLive.value = it
                        }
                    }
                }
            },
            globalObserve("isLoading") { isLoading: Boolean? ->
                isLoading?.let {
                    Logger.tag(TAG).debug("isLoading = $it")
                    // Only show loading once the initial state has been received
                    loadingState.postValue(it && state.value != State.INITIALISING)
                }
            },
            globalObserve("helpHTML") { html: String? ->
                html?.let {
                    helpHtmlText = it
                    helpHtmlState.postValue(it)
                }
            },
        )
    }

    // Maps a JS state name such as "a.b" onto the State enum constant "a_b"
    private fun parseState(jsString: String): State? {
        val key = jsString.replace(oldValue = ".", newValue = "_")
        return try {
            // valueOf throws for any name with no matching constant. The catch returns null, so
            // the current state is left unchanged.
            State.valueOf(key)
        } catch (e: Exception) {
            Logger.tag(TAG).error(e)
            null
        }
    }

}
