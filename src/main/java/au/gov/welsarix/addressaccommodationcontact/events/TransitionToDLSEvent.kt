/*
 * An event carrying only a string task id, with no source or target state.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

class TransitionToDLSEvent(val taskId: String) : Event()
