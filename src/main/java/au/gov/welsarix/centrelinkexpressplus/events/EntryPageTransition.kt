package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.widget.DhsDialog

/**
 * Carries the state being left and the action id with it, and a dialog to show on arrival.
 */
class EntryPageTransition @JvmOverloads constructor(val fromState: String, val actionId: Int, val dialog: DhsDialog.Builder? = null) : Event()
