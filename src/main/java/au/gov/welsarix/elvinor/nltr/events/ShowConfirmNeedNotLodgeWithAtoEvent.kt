/*
 * Event asking for a need-not-lodge confirmation, with an optional message.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowConfirmNeedNotLodgeWithAtoEvent(val message: String?) : Event()
