/*
 * Event carrying the new State, which CcsEnrolmentViewModel.setState posts on every change.
 */
package au.gov.welsarix.lib.sellanor.enrolment.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.enrolment.State

class TransitionToViewEvent(val state: State): Event()
