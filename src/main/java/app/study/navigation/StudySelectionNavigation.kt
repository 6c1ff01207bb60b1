/*
 * Navigation target giving the global action and destination ids for the study selection fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class StudySelectionNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_studySelectionFragment
    override fun getDestinationId(): Int = R.id.studySelectionFragment
}
