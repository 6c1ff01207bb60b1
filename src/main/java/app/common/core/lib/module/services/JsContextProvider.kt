package app.common.core.lib.module.services

import app.common.core.lib.base.events.EventBusHolder
import de.greenrobot.event.EventBus

/**
 * Gives the script flows' view models the bus their activities listen on.
 */
object JsContextProvider {
    @JvmStatic
    fun getEventBus(): EventBus = EventBusHolder.getInstance().eventBus
}
