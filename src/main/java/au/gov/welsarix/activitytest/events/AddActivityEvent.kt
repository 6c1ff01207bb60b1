package au.gov.welsarix.activitytest.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event with no data; only its type tells subscribers what happened.
 */
class AddActivityEvent: Event()
