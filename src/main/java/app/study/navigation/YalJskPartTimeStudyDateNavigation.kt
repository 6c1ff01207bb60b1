/*
 * Navigation target giving the global action and destination ids for the yalJskPartTimeStudyDate
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskPartTimeStudyDateNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskPartTimeStudyDateFragment
    override fun getDestinationId(): Int = R.id.yalJskPartTimeStudyDateFragment
}
