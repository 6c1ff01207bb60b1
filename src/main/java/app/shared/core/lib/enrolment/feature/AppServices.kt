package app.shared.core.lib.enrolment.feature

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.V8JSEngine
import de.greenrobot.event.EventBus

/**
 * The script engine of the child care enrolment flow, made on first use and destroyed when the
 * flow ends ([clear]). The flow's events go over the app's event bus.
 */
object AppServices {
    private var engine: JSEngine? = null

    @JvmStatic
    @Synchronized
    fun jsEngine(): JSEngine = engine ?: V8JSEngine().also { engine = it }

    @JvmStatic
    fun eventBus(): EventBus = EventBusHolder.getInstance().eventBus

    @JvmStatic
    @Synchronized
    fun clear() {
        engine?.destroy()
        engine = null
    }
}
