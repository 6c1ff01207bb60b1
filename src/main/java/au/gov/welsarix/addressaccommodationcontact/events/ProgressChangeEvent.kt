/*
 * Event that carries a progress value as any Number, with no range enforced.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

class ProgressChangeEvent(val progress: Number) : Event()
