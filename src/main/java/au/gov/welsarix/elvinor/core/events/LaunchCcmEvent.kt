package au.gov.welsarix.elvinor.core.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event that is posted to launch CCM for the given id.
 *
 * @param id The id to load.
 */
class LaunchCcmEvent(val id: String): Event()
