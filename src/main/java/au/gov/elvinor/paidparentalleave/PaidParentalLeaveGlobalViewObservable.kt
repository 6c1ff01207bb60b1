/*
 * Exposes the JavaScript global values "state", "isLoading" and "helpText" as LiveData for the
 * views. getObservableIds registers one callback per value and returns the ids that globalObserve
 * hands back. The state and isLoading callbacks share the two volatile fields, and either one
 * recomputes the loading visibility from both. Null values are ignored. Every update goes through
 * postValue, so observers see it later on the main thread.
 */
package au.gov.elvinor.paidparentalleave

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class PaidParentalLeaveGlobalViewObservable(
    viewModel: PaidParentalLeaveViewModel
) : PaidParentalLeaveAbstractViewObservable(viewModel) {

    //region loadingVisibility
    private val loadingVisibilityData = MutableLiveData(View.GONE)
    val loadingVisibility: LiveData<Int>
        get() = loadingVisibilityData
    //endregion

    //region helpText
    private val helpTextData = MutableLiveData("")
    val helpText: LiveData<String>
        get() = helpTextData
    //endregion

    //region state
    private val stateData = MutableLiveData(State.INITIALISING)
    val state: LiveData<State>
        get() = stateData

    /**
     * Volatile so that a write made in one callback is seen when the other callback reads it in
     * postLoadingVisibility.
     */
    @Volatile
    private var latestState: State? = State.INITIALISING

    @Volatile
    private var latestIsLoading = false

    private fun postLoadingVisibility() {
        // The spinner shows only when both conditions hold. For example, isLoading true with
        // DASHBOARD gives VISIBLE, while isLoading true with INITIALISING gives GONE.
        loadingVisibilityData.postValue(if (latestIsLoading && (latestState != State.INITIALISING)) View.VISIBLE else View.GONE)
    }
    //endregion

    override fun getObservableIds(): List<String> {

        return listOf(

            globalObserve("state") { newValue: String? ->
                if (newValue != null) {
                    Logger.withTag(TAG).log("global VO state = $newValue")
                    // postValue applies later on the main thread, so the loading visibility is
                    // worked out from latestState rather than state.value.
                    latestState = State.fromJavaScript(newValue)
                    stateData.postValue(latestState)
                    postLoadingVisibility()
                }
            },

            globalObserve("isLoading") { newValue: Boolean? ->
                if (newValue != null) {
                    Logger.withTag(TAG).log("isLoading = $newValue")
                    // The loading spinner stays hidden while still initialising
                    latestIsLoading = newValue
                    postLoadingVisibility()
                }
            },

            globalObserve("helpText") { newValue: String? ->
                if (newValue != null) {
                    Logger.withTag(TAG).log("helpText = $newValue")
                    helpTextData.postValue(newValue)
                }
            }
        )
    }
}
