/*
 * Mirrors the script's global values "state", "isLoading" and "helpHTML" into LiveData for the
 * screen. Every callback ignores null values. State strings are turned into the State enum and set
 * on the main thread. The loading flag is forced to false while the state is INITIALISING. The
 * init block posts INITIALISING and false as the starting values.
 */
package au.gov.welsarix.transitiontojobseeker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransitionToJobSeekerGlobalObservable(viewModel: TransitionToJobSeekerViewModel):
    AbstractTransitionToJobseekerViewObservable(viewModel) {

    /**
     * Prop - Property : isLoading
     */
    private val loadingData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingData

    /**
     * Prop - Property : helpHTML
     */
    private val helpHtmlData = MutableLiveData<String?>()
    private var helpHtml: String? = null

    /**
     * Prop - Property : progress
     */
    private val progressData = MutableLiveData<Int?>()
    val progress: LiveData<Int?> = progressData

    /**
     * Prop - Property : state
     */
    private val stateData = MutableLiveData<State>()
    val state: LiveData<State> = stateData

    /**
     * This is a getter, so every read builds a new list and calls globalObserve three more times.
     */
    override val initialObservables: List<String> get() {
        return listOf(
            globalObserve<String?>("state") {
                it?.let {
                    Logger.tagged(TAG).debug("state = $it")
                    // The string is parsed and set on the main dispatcher. A name that does not
                    // parse is dropped, so the last valid state stays in place.
                    GlobalScope.launch(Dispatchers.Main) {
                        parseState(it)?.let { it ->
                            stateData.value = it
                        }
                    }
                }
            },

            globalObserve<Boolean?>("isLoading") {
                 it?.let {
                     Logger.tagged(TAG).debug("isLoading = $it")
                     // Loading shows only when the script says true and the current state is not
                     // INITIALISING; true during INITIALISING posts false.
                     loadingData.postValue(it && state.value != State.INITIALISING)
                 }
            },

            globalObserve<String?>("helpHTML") {
               it?.let {
                   helpHtml = it
               }
            }
        )
    }

    init {
        // postValue applies on the main thread later, so state.value can still read null right
        // after construction.
        stateData.postValue(State.INITIALISING)
        loadingData.postValue(false)
    }

    private fun parseState(it: String): State? {
        // Dots become underscores before the enum lookup, for example "step.one" becomes
        // "step_one". An unknown name throws from valueOf, is logged, and gives null.
        val modifiedItem = it.replace(".", "_")
        return try { return State.valueOf(modifiedItem) } catch (e: Exception) { Logger.tagged(TAG).error(e); null }
    }
}
