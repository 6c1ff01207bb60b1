/*
 * Navigation target giving the global action and destination ids for the course options fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseOptionsNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseOptionsFragment
    override fun getDestinationId(): Int = R.id.courseOptionsFragment
}
