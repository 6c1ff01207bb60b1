/*
 * Navigation target giving the global action and destination ids for the Google map fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class GoogleMapNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_googleMapFragment
    override fun getDestinationId(): Int = R.id.googleMapFragment
}
