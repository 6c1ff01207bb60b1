/*
 * Event with no data, telling listeners that the apply select-advance-type state should refresh.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class ApplySelectAdvanceTypeStateRefreshEvent : Event()
