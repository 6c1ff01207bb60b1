/*
 * Navigation target giving the global action and destination ids for the yalJskLicCardClaim
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskLicCardClaimNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskLicCardClaimFragment
    override fun getDestinationId(): Int = R.id.yalJskLicCardClaimFragment
}
