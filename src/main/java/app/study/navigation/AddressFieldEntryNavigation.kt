/*
 * Navigation target giving the global action and destination ids for the address field entry
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class AddressFieldEntryNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_addressFieldEntryFragment
    override fun getDestinationId(): Int = R.id.addressFieldEntryFragment
}
