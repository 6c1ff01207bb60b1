package app.frd.navigation

import au.gov.welsarix.elvinor.expressplus.services.frd.State

/**
 * Navigates between scenes based on the flow state
 */
interface StateNavigator {
    /**
     * Called with the flow's new state. Posts the navigation event for it.
     */
    fun navigateTo(newState: State)
}
