/*
 * Navigation target giving the global action and destination ids for the institution search info
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class InstitutionSearchInfoNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_institutionSearchInfoFragment
    override fun getDestinationId(): Int = R.id.institutionSearchInfoFragment
}
