/*
 * Copies three global properties from the JavaScript engine into LiveData for the UI: the flow
 * state, the service heading title and a loading flag. Each callback registered in
 * getPropertiesToObserve ignores null values. The state and isLoading callbacks share latestState,
 * so loading is shown only after the state has left INITIALISING.
 */
package au.gov.welsarix.appointments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.appointments.viewobservables.AbstractAppointmentsViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppointmentsGlobalObservable(viewModel: AppointmentsViewModel) : AbstractAppointmentsViewObservable(viewModel) {
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    private val headingMutable = MutableLiveData<String>()
    val heading: LiveData<String> = headingMutable
    private val stateMutable = MutableLiveData<State>()
    val state: LiveData<State> = stateMutable
    /**
     * Volatile so the write made in the state callback is visible to the isLoading callback, even
     * if the two run on different threads.
     */
    @Volatile
    private var latestState: State = State.INITIALISING

    init {
        // postValue lets construction happen on any thread; observers get these starting values
        // later on the main thread.
        stateMutable.postValue(State.INITIALISING)
        loadingMutable.postValue(false)
    }

    /**
     * Each globalObserve call yields a String, so the list holds one entry per observed property.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        globalObserve<String>("state") {
            it?.let {
                Logger.tag(TAG).debug("state = $it")
                // Recorded at once so the latest state is current when isLoading is handled,
                // then set on the main thread; valueOf throws if the name matches no State constant.
                val newState = State.valueOf(it)
                latestState = newState
                GlobalScope.launch(Dispatchers.Main) {
                    stateMutable.value = newState
                }
            }
        },
        globalObserve<Map<String, Any?>>("serviceHeading") { map ->
            map?.let {
                // A missing or non-String title gives null, and the heading keeps its previous
                // value.
                val title = it["title"] as? String
                Logger.tag(TAG).debug("title = $title")
                title?.let { headingMutable.postValue(it) }
            }
        },
        globalObserve<Boolean>("isLoading") {
            it?.let { isLoading ->
                Logger.tag(TAG).debug("isLoading = $isLoading")
                // Example: isLoading true while the state is still INITIALISING posts false; once
                // "TIME_SLOT" has arrived, isLoading true posts true.
                loadingMutable.postValue(isLoading && latestState != State.INITIALISING)
            }
        }
    )
}
