/*
 * Navigation target giving the global action and destination ids for the course name search info
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseNameSearchInfoNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseNameSearchInfoFragment
    override fun getDestinationId(): Int = R.id.courseNameSearchInfoFragment
}
