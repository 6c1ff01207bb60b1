/*
 * Navigation target giving the global action and destination ids for the course code fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseCodeNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseCodeFragment
    override fun getDestinationId(): Int = R.id.courseCodeFragment
}
