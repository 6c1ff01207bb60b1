/*
 * Navigation target giving the global action and destination ids for the edit study load contact
 * hours fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class EditStudyLoadContactHoursNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_editStudyLoadContactHoursFragment
    override fun getDestinationId(): Int = R.id.editStudyLoadContactHoursFragment
}
