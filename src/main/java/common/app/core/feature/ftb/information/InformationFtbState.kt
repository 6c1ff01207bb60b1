package common.app.core.feature.ftb.information

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.ftb.State
import au.gov.welsarix.centrelinkexpressplus.ftb.TransitionToViewEvent
import common.app.core.feature.ftb.FtbState

/** The information screen; from it the script opens the entitlement letters. */
class InformationFtbState : FtbState() {

    override fun getViewId() = R.id.informationFragment

    override fun onStateChanged(newState: State) {
        TransitionToViewEvent(name(), newState, R.id.action_information_to_entitlement_letter).postSticky()
    }
}
