/*
 * Navigation target giving the global action and destination ids for the declaration fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_declarationFragment
    override fun getDestinationId(): Int = R.id.declarationFragment
}
