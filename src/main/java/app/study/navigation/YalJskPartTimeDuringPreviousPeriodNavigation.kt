/*
 * Navigation target giving the global action and destination ids for the
 * yalJskPartTimeDuringPreviousPeriod fragment, matching its resource names.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskPartTimeDuringPreviousPeriodNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskPartTimeDuringPreviousPeriodFragment
    override fun getDestinationId(): Int = R.id.yalJskPartTimeDuringPreviousPeriodFragment
}
