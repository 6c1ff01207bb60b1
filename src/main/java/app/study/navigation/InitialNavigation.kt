/*
 * Navigation target giving the global action and destination ids for the initial fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class InitialNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_initialFragment
    override fun getDestinationId(): Int = R.id.initialFragment
}
