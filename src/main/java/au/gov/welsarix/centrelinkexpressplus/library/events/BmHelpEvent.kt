package au.gov.welsarix.centrelinkexpressplus.library.events

import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.elvinor.common.events.Event

/** Opens the help for a screen; backPageTitle names the screen to return to. */
class BmHelpEvent(val backPageTitle: String, val helpContext: BmHelpContext) : Event() {
    private var enabledItems: List<String>? = null

    /** The services whose help topics apply, upper-cased. */
    fun setEnabledItems(items: List<String>) {
        enabledItems = items
    }

    fun getEnabledItems(): List<String>? = enabledItems
}
