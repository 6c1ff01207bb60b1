/*
 * Navigation target giving the global action and destination ids for the course dates fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CourseDatesNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_courseDatesFragment
    override fun getDestinationId(): Int = R.id.courseDatesFragment
}
