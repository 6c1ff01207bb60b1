/*
 * Navigation target giving the global action and destination ids for the yalJskStartDate fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskStartDateNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskStartDateFragment
    override fun getDestinationId(): Int = R.id.yalJskStartDateFragment
}
