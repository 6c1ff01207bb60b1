/*
 * Navigation target giving the global action and destination ids for the future course full
 * details fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class FutureCourseFullDetailsNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_futureCourseFullDetailsFragment
    override fun getDestinationId(): Int = R.id.futureCourseFullDetailsFragment
}
