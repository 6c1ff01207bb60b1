package common.app.core.feature.ftb.entitlement

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.ftb.NavigateUpEvent
import au.gov.welsarix.centrelinkexpressplus.ftb.State
import common.app.core.feature.ftb.FtbState

/** The entitlement letters; leaving them goes back up to the screen that opened them. */
class EntitlementLetterFtbState : FtbState() {

    override fun getViewId() = R.id.entitlementLetterFragment

    override fun onStateChanged(newState: State) {
        NavigateUpEvent(name(), newState).postSticky()
    }
}
