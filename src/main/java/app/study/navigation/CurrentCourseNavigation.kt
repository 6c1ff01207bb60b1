/*
 * Navigation target giving the global action and destination ids for the current course fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CurrentCourseNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_currentCourseFragment
    override fun getDestinationId(): Int = R.id.currentCourseFragment
}
