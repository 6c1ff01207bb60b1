/*
 * Navigation target giving the global action and destination ids for the next period fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class NextPeriodNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_nextPeriodFragment
    override fun getDestinationId(): Int = R.id.nextPeriodFragment
}
