/*
 * Navigation target giving the global action and destination ids for the future course intent
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class FutureCourseIntentNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_futureCourseIntentFragment
    override fun getDestinationId(): Int = R.id.futureCourseIntentFragment
}
