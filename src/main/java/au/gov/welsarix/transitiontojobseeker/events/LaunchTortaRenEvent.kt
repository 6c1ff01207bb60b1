package au.gov.welsarix.transitiontojobseeker.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * An event signaling that study details should be launched.
 */
class LaunchTortaRenEvent : Event()
