/*
 * Screen states whose names match the "state" global's strings, each holding the navigator that
 * handles leaving that state.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import app.frd.navigation.InitialingStateNavigator
import app.frd.navigation.StateNavigator
import app.frd.navigation.UnsupportedStateNavigator

enum class State (val futureReportingDatesState: StateNavigator) {
    SUMMARY(UnsupportedStateNavigator()),
    INITIALISING(InitialingStateNavigator())
}
