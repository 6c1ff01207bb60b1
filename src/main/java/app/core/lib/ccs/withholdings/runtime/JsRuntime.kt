package app.core.lib.ccs.withholdings.runtime

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.V8JSEngine
import de.greenrobot.event.EventBus

/**
 * The script engine of the withholdings flow: made when the flow starts ([initialise]) and
 * destroyed when it ends ([release]). The flow's events go over the app's event bus.
 */
class JsRuntime private constructor() {
    private var engine: JSEngine? = null

    fun initialise() {
        if (engine == null) {
            engine = V8JSEngine()
        }
    }

    fun jsEngine(): JSEngine = engine ?: throw IllegalStateException("The withholdings script engine is not initialised")

    /** The engine, as the summary screen names it. */
    fun controller(): JSEngine = jsEngine()

    /** Whether the engine is running; after [release] its observations are gone with it. */
    fun isInitialised(): Boolean = engine != null

    fun eventBus(): EventBus = EventBusHolder.getInstance().eventBus

    fun release() {
        engine?.destroy()
        engine = null
    }

    companion object {
        @JvmStatic
        val instance = JsRuntime()

        /** The engine, as the disclaimer names it. */
        @JvmStatic
        fun getProvider(): JSEngine = instance.jsEngine()
    }
}
