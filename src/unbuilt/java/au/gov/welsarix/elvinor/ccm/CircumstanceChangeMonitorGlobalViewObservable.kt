package au.gov.welsarix.elvinor.ccm

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.ccm.events.StateChangeEvent
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent

import platform.shared.common.base.ui.ClaimViewModel
import platform.shared.common.base.ui.Resources2
import platform.shared.common.diagnostics.logging.Logger

class CircumstanceChangeMonitorGlobalViewObservable (private val activity: CcmActivity, viewModel: ClaimViewModel) : CircumstanceChangeMonitorAbstractViewObservable(viewModel) {

    /** The icon of the navigation item whose visibility is tracked */
    private val chatIconName = activity.getString(Resources2.ic_chat)

    /**
     * Progress stays hidden until the state leaves INITIALISING and a progress event arrives.
     */
    private val progressVisibilitySource = MutableLiveData<Boolean>(false)
    val progressVisibility: LiveData<Boolean> = progressVisibilitySource

    private val stateSource = MutableLiveData<State>(State.INITIALISING)
    val state: LiveData<State> = stateSource

    /**
     * Navigation stays hidden until a chat navigation event asks to show it.
     */
    private val navVisibilitySource = MutableLiveData<Int>(View.GONE)
    val navVisibility: LiveData<Int> = navVisibilitySource

    /**
     * Called when the progress [ProgressEvent] has changed.
     * It will update the progress visibility of this class, unless the state is still initialising.
     *
     * @param event the [ProgressEvent] with the current progress visibility
     */
    fun onProgressChanged(event: ProgressEvent) {
        // value only reflects posted updates already dispatched on the main thread. A state just
        // posted may not be visible here yet.
        if (stateSource.value == State.INITIALISING) {
            return
        }

        progressVisibilitySource.postValue(event.isVisible)
    }

    override val observedProperties: List<String>
        get() {
            val args = createDestructureArgs()
            val observations = ArrayList<String>()

            // These three share one destructure-args object. The state observation below is
            // registered without one.
            observations.add(observeProperty("onLoadingChanged", ".loading", args))
            observations.add(observeProperty("onClaimMessagesVisibilityChanged", ".claimMessagesVisible", args))
            observations.add(observeProperty("onShowMessageButton", ".showMessageButton", args))
            observations.add(observeProperty("onStateChanged", ".currentState"))
            // One callback covers all four declaration properties through a single expression.
            observations.add(
                observeProperty(
                    "onDeclarationChanged",
                    ".showCancelClaimDeclaration | .showWithdrawClaimDeclaration | .showSubmitClaimDeclaration | .declaration", args
                )
            )

            return observations
        }

    fun refreshActivity() {
        activity.refresh()
    }

    fun onStateChanged(event: StateChangeEvent) {
        // Repeated states are dropped so observers see each transition once.
        if (stateSource.value == event.state) {
            Logger.tag("CCMGlobalViewObservable").log("Ignoring state transition to " + event.state.name + " as we're already in that state")
            return
        }

        stateSource.postValue(event.state)
    }

    /**
     * Event triggered when a navigation item visibility should be changed.
     * @param event the event containing the information about the navigation item.
     */
    fun onNavigationItemDisplay(event: NavigationItemDisplayEvent) {
        // Only events for the chat icon change navVisibility, matched against its resource string.
        // All other icons are ignored.
        if (chatIconName != event.getIcon()) {
            return
        }

        navVisibilitySource.postValue(if (event.isShow()) View.VISIBLE else View.GONE)
    }
}
