/*
 * Navigation target giving the global action and destination ids for the review and submit add
 * course fragment.
 */
package app.study.navigation

import au.gov.welsarix.centrelinkexpressplus.R

class ReviewAndSubmitAddCourseNavigation : NavigationTarget() {
    override fun getGlobalActionId(): Int = R.id.sd_action_global_reviewAndSubmitAddCourseFragment
    override fun getDestinationId(): Int = R.id.reviewAndSubmitAddCourseFragment
}
