/*
 * Navigation target giving the global action and destination ids for the remove course fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class RemoveCourseNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_removeCourseFragment
    override fun getDestinationId(): Int = R.id.removeCourseFragment
}
