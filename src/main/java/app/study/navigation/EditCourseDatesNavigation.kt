/*
 * Navigation target giving the global action and destination ids for the edit course dates
 * fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class EditCourseDatesNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_editCourseDatesFragment
    override fun getDestinationId(): Int = R.id.editCourseDatesFragment
}
