/*
 * Navigation target giving the global action and destination ids for the previousCourses
 * destination.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class PreviousCoursesNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_previousCourses
    override fun getDestinationId(): Int = R.id.previousCourses
}
