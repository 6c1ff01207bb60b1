/*
 * Navigation target giving the global action and destination ids for the yalJskStudyPlan fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class YalJskStudyPlanNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_yalJskStudyPlanFragment
    override fun getDestinationId(): Int = R.id.yalJskStudyPlanFragment
}
