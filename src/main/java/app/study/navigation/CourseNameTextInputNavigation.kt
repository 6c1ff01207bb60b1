/*
 * Navigation target giving the global action and destination ids for the course name text input
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseNameTextInputNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseNameTextInputFragment
    override fun getDestinationId(): Int = R.id.courseNameTextInputFragment
}
