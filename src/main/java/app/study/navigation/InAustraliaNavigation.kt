/*
 * Navigation target giving the global action and destination ids for the in Australia fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class InAustraliaNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_inAustraliaFragment
    override fun getDestinationId(): Int = R.id.inAustraliaFragment
}
