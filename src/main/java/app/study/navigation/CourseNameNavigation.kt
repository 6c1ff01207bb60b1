/*
 * Navigation target giving the global action and destination ids for the course name fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseNameNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseNameFragment
    override fun getDestinationId(): Int = R.id.courseNameFragment
}
