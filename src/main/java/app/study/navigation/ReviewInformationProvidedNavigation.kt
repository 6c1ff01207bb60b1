/*
 * Navigation target giving the global action and destination ids for the reviewInformationProvided
 * destination.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class ReviewInformationProvidedNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_reviewInformationProvided
    override fun getDestinationId(): Int = R.id.reviewInformationProvided
}
