/*
 * Navigation target giving the global action and destination ids for the next steps fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class NextStepsNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_nextStepsFragment
    override fun getDestinationId(): Int = R.id.nextStepsFragment
}
