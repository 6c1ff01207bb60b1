/*
 * Process-wide holder for a JavaScript engine, assigned before first read, and the default
 * EventBus.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

import au.gov.welsarix.jscore.JSEngine
import de.greenrobot.event.EventBus

object WithholdingServices {
    val eventBus: EventBus
        get() = EventBus.getDefault()

    lateinit var jsEngine: JSEngine
}
