package au.gov.welsarix.centrelinkexpressplus.ftb

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class FtbGlobalViewObservable(viewModel: FtbViewModel)
    :FtbAbstractViewObservable(viewModel) {

    /**
     * Starts hidden, so nothing shows until a loading flag arrives.
     */
    private val viewVisibility = MutableLiveData<Int>(GONE)
    val visibilityData: LiveData<Int> = viewVisibility

    private val stateLiveData = MutableLiveData<State>(State.InitialisingState)
    val stateData: LiveData<State> = stateLiveData

    // Most recent state received, set before it is posted to stateLiveData.
    @Volatile
    private var latestState: State = State.InitialisingState

    // Help HTML, empty by default and updated from the JS "helpHTML" property.
    var helpHtml: String = ""

    override fun getObservableProperties(): List<String> {
        return listOf(
            globalObserve("state") { state: String? ->
                if (state != null) {
                    Logger.tag(TAG).log("global VO state = $state")
                    // valueOf throws IllegalArgumentException for any name with no matching State.
                    // postValue may be called off the main thread; observers get the value later
                    // on the main thread.
                    latestState = State.fromJavaScriptState(state)
                    stateLiveData.postValue(latestState)
                }
            },

            globalObserve("isLoading") { isLoading: Boolean? ->
                if (isLoading != null) {
                    // latestState holds the newest state even if its posted update hasn't been
                    // applied to stateData yet.
                    Logger.tag(TAG).log("isLoading = $isLoading")
                    // The loading view is only shown while loading outside of `InitialisingState`.
                    viewVisibility.postValue(
                        if (!isLoading || latestState == State.InitialisingState) 
                            GONE 
                        else 
                            VISIBLE
                    )
                }
            },

            globalObserve("helpHTML") { helpString: String? ->
                if (helpString != null) {
                    // Plain field with no notification, so readers see only the latest value at
                    // read time.
                    helpHtml = helpString
                }
            }
        )
    }
}
