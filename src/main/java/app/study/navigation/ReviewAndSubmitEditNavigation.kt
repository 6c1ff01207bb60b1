/*
 * Navigation target giving the global action and destination ids for the review and submit edit
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class ReviewAndSubmitEditNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_reviewAndSubmitEditFragment
    override fun getDestinationId(): Int = R.id.reviewAndSubmitEditFragment
}
