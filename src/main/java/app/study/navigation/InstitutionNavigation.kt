/*
 * Navigation target giving the global action and destination ids for the institution fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class InstitutionNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_institutionFragment
    override fun getDestinationId(): Int = R.id.institutionFragment
}
