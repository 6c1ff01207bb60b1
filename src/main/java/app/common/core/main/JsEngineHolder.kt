package app.common.core.main

import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.V8JSEngine
import de.greenrobot.event.EventBus

/**
 * Holds the script engine of the script-driven flow that is on screen: the flow's activity starts
 * it before loading its script and stops it when it is destroyed; the flow's view models reach the
 * engine and the app's event bus through it.
 */
object JsEngineHolder {

    private var engine: JSEngine? = null

    @JvmStatic
    fun start() {
        if (engine == null) {
            engine = V8JSEngine()
        }
    }

    @JvmStatic
    fun stop() {
        engine?.destroy()
        engine = null
    }

    @JvmStatic
    fun engine(): JSEngine = engine ?: throw IllegalStateException("The script engine has not been started.")

    /** The started engine, as the flows' view models name it when they call into the script. */
    @JvmStatic
    fun bridge(): JSEngine = engine()

    @JvmStatic
    fun eventBus(): EventBus = EventUtils.getInstance().eventBus
}
