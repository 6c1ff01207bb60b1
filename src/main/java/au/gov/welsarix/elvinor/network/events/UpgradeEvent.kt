package au.gov.welsarix.elvinor.network.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks the screen on top to tell the user this app version must be upgraded. A null message
 * means the default upgrade message.
 */
open class UpgradeEvent(val message: String?) : Event()
