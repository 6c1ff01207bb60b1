/*
 * Navigation target giving the global action and destination ids for the study period input
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class StudyPeriodInputNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_studyPeriodInputFragment
    override fun getDestinationId(): Int = R.id.studyPeriodInputFragment
}
