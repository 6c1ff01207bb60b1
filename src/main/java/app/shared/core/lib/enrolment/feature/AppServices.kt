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

    /** The engine, as the reason screen names it. */
    @JvmStatic
    fun actions(): JSEngine = jsEngine()

    /** The event bus, as the reason screen names it. */
    @JvmStatic
    fun bus(): EventBus = eventBus()

    /** Whether the flow's engine is running (made and not yet cleared). */
    @JvmStatic
    @Synchronized
    fun isSetUp(): Boolean = engine != null

    @JvmStatic
    @Synchronized
    fun clear() {
        engine?.destroy()
        engine = null
    }
}
