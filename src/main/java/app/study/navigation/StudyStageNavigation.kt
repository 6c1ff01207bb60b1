/*
 * Navigation target giving the global action and destination ids for the study stage fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class StudyStageNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_studyStageFragment
    override fun getDestinationId(): Int = R.id.studyStageFragment
}
