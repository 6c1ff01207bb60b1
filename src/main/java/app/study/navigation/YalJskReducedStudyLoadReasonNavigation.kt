/*
 * Navigation target giving the global action and destination ids for the
 * yalJskReducedStudyLoadReason fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskReducedStudyLoadReasonNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskReducedStudyLoadReasonFragment
    override fun getDestinationId(): Int = R.id.yalJskReducedStudyLoadReasonFragment
}
