/*
 * Lists the screen states, each paired with the state object that updateState asks to transition.
 */
package au.gov.welsarix.frd

import app.shared.core.states.frd.FutureReportingDatesState
import app.shared.core.states.frd.InitialisingState
import app.shared.core.states.frd.SummaryState

enum class State(val futureReportingDatesState: FutureReportingDatesState) {
    SUMMARY(SummaryState()),
    INITIALISING(InitialisingState())
}
