/*
 * Navigation target giving the global action and destination ids for the brileTix fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class BrileTixNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_brileTixFragment
    override fun getDestinationId(): Int = R.id.brileTixFragment
}
