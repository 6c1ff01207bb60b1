/*
 * Navigation target giving the global action and destination ids for the summary fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class SummaryNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_summaryFragment
    override fun getDestinationId(): Int = R.id.summaryFragment
}
