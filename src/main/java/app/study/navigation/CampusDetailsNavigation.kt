/*
 * Navigation target giving the global action and destination ids for the campus details fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class CampusDetailsNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_campusDetailsFragment
    override fun getDestinationId(): Int = R.id.campusDetailsFragment
}
