package au.gov.welsarix.elvinor.dortavan.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Signals that payment destination data has been loaded.
 */
class OnDataLoadedEvent : Event()
