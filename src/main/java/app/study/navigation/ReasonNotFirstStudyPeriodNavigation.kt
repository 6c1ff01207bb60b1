/*
 * Navigation target giving the global action and destination ids for the reason not first study
 * period fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class ReasonNotFirstStudyPeriodNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_reasonNotFirstStudyPeriodFragment
    override fun getDestinationId(): Int = R.id.reasonNotFirstStudyPeriodFragment
}
