/*
 * State handler for the end date screen. getViewId reports the end date fragment, and createEvent
 * maps start date input, ongoing selection, review and submit, and summary to
 * TransitionToViewEvents that use global actions. Any other state throws a RuntimeException.
 */
package enddate

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.BaseStateHandler
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class EndDateTransition : BaseStateHandler() {
  override fun getViewId(): Int = R.id.endDateFragment

  override fun createEvent(newState: State): Event = when (newState) {
    // The source is the fixed string "EndDateState" rather than the class name, and the global
    // actions do not depend on the current screen.
    State.START_DATE_INPUT -> TransitionToViewEvent("EndDateState", State.START_DATE_INPUT, R.id.action_global_startDateInputFragment)
    State.ONGOING_SELECTION -> TransitionToViewEvent("EndDateState", State.ONGOING_SELECTION, R.id.action_global_ongoingSelectionFragment)
    State.REVIEW_AND_SUBMIT -> TransitionToViewEvent("EndDateState", State.REVIEW_AND_SUBMIT, R.id.action_global_reviewAndSubmitFragment)
    State.SUMMARY -> TransitionToViewEvent("EndDateState", State.SUMMARY, R.id.action_global_summaryFragment)
    else -> throw RuntimeException("Unknown transition from EndDateState to ${newState.name}")
  }
}
