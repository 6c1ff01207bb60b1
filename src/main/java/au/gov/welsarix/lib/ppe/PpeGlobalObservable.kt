package au.gov.welsarix.lib.ppe

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.lib.ppe.states.State

import au.gov.welsarix.lib.ppe.BR
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A single object to encapsulate all global state fields relevant to the PPE integration.
 *
 * Changes to these fields occur on the UI (Main) thread. Therefore it is safe to apply them to UI elements
 * without dispatching.
 */
class PpeGlobalObservable(viewModel: PpeViewModel):
        AbstractPpeViewObservable(viewModel) {

    /**
     * Reads false while state is INITIALISING, whatever was last set; the stored flag is kept and
     * shows again once state moves on.
     */
    @get:Bindable
    var busy: Boolean = false
        get() = field && (state.value != State.INITIALISING)
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }
    private val stateName: MutableLiveData<String> = MutableLiveData()
    private val stateData: MutableLiveData<State> = MutableLiveData()
    val state: LiveData<State> = stateData

    override fun getObservableIds() = listOf(
            // App state
            globalObserve<String?>("state") { name ->
                name?.let {
                    Logger.withTag(TAG).log("state = $it")
                    // Dispatched to Main so LiveData.value is set on the main thread, as the class
                    // doc promises; a null name is ignored.
                    GlobalScope.launch(Dispatchers.Main) {
                        // valueOf throws for a name that is not a State constant.
                        stateData.value = State.valueOf(it)
                        notifyPropertyChanged(BR.busy)
                    }
                }
            },
            globalObserve<Boolean?>("isLoading") { loading ->
                loading?.let {
                    Logger.withTag(TAG).log("isLoading = $it")
                    GlobalScope.launch(Dispatchers.Main) {
                        busy = it
                    }
                }
            }
    )
}
