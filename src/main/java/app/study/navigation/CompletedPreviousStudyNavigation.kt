/*
 * Navigation target giving the global action and destination ids for the completed previous study
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CompletedPreviousStudyNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_completedPreviousStudyFragment
    override fun getDestinationId(): Int = R.id.completedPreviousStudyFragment
}
