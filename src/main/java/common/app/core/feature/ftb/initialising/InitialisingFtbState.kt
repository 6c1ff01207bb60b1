package common.app.core.feature.ftb.initialising

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.ftb.State
import au.gov.welsarix.centrelinkexpressplus.ftb.TransitionToViewEvent
import common.app.core.feature.ftb.FtbState

/** The loading screen the flow starts on; the first state the script reaches replaces it. */
class InitialisingFtbState : FtbState() {

    override fun getViewId() = R.id.initialFragment

    override fun onStateChanged(newState: State) {
        TransitionToViewEvent(name(), newState, R.id.action_initial_to_information).postSticky()
    }
}
