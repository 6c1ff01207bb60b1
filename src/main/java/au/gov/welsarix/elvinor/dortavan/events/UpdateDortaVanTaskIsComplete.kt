package au.gov.welsarix.elvinor.dortavan.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Marks the payment destination task as complete, with an optional callback.
 */
class UpdateDortaVanTaskIsComplete(val callback: (() -> Unit)? = null) : Event()
