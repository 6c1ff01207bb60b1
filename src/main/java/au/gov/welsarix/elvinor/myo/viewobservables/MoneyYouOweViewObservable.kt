/*
 * Mirrors four JavaScript view-model values (state, screenTitle, isLoading, helpText) into
 * LiveData for a screen to observe. Each callback posts its value and skips null, so the last
 * non-null value stays. The screen starts in State.INITIALISING with loading switched on.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.myo.model.State
import au.gov.welsarix.jscore.JsEngineViewModel

class MoneyYouOweViewObservable(val viewModel: JsEngineViewModel) {

    private val state = MutableLiveData<State>(State.INITIALISING)
    val stateLive: LiveData<State> = state

    private val screenTitle = MutableLiveData<String>("")
    val screenTitleLive: LiveData<String> = screenTitle

    private val isLoading = MutableLiveData<Boolean>(true)
    val isLoadingLive: LiveData<Boolean> = isLoading

    private val helpText = MutableLiveData<String>()
    val helpTextLive: LiveData<String> = helpText


    fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe<Any?>("state") {
                    setState(it as String?)
                },
                viewModel.observe<Any?>("screenTitle") {
                    val title = it as Map<String, Any>?
                    if (title != null) {
                        // The title arrives wrapped in a map, and only its title entry is used.
                        screenTitle.postValue(title["title"] as String)
                    }
                },
                viewModel.observe<Any?>("isLoading") {
                    val loading = it as Boolean?
                    if (loading !=null) {
                        isLoading.postValue(loading!!)
                    }
                },
                viewModel.observe<Any?>("helpText") {
                    val string = it as String?
                    if (string != null) {
                        helpText.postValue(string)
                    }
                }
        )
    }


    private fun setState(s: String?) {

        if (s == null) {
            return
        }

        // The string must exactly match a State constant name, as in "INITIALISING". Any other
        // text makes valueOf throw IllegalArgumentException.
        val newState = State.valueOf(s)
        state.postValue(newState)
    }

    /**
     * This reads the current value, which lags behind postValue. Just after a new state is posted,
     * it can still return true until the main thread delivers the change.
     */
    fun isInitialising(): Boolean {
        return state.value == State.INITIALISING
    }

}
