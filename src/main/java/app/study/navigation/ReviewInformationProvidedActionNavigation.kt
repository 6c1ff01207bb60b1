/*
 * Navigation target returning the same action and destination ids as
 * ReviewInformationProvidedNavigation, for reviewInformationProvided.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class ReviewInformationProvidedActionNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_reviewInformationProvided
    override fun getDestinationId(): Int = R.id.reviewInformationProvided
}
