/*
 * Navigation target giving the global action and destination ids for the previous study fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class PreviousStudyNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_previousStudyFragment
    override fun getDestinationId(): Int = R.id.previousStudyFragment
}
