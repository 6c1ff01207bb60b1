/*
 * Navigation target giving the global action and destination ids for the address prefill fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class AddressPrefillNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_addressPrefillFragment
    override fun getDestinationId(): Int = R.id.addressPrefillFragment
}
