package app.modules.base.lib.ccs.dashboard

import app.common.core.lib.base.events.EventBusHolder as AppEventBusHolder
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.V8JSEngine
import de.greenrobot.event.EventBus

/**
 * The script engine of the child care subsidy dashboard: made when the dashboard starts ([setUp])
 * and destroyed when it ends ([tearDown]). The dashboard's events go over the app's event bus, where
 * its observables post them.
 */
object EventBusHolder {
    private var engine: JSEngine? = null

    @JvmStatic
    fun setUp() {
        if (engine == null) {
            engine = V8JSEngine()
        }
    }

    @JvmStatic
    fun eventBus(): EventBus = AppEventBusHolder.getInstance().eventBus

    @JvmStatic
    fun jsEngine(): JSEngine = engine ?: throw IllegalStateException("The dashboard script engine is not set up")

    /** Whether the dashboard's engine is running. */
    @JvmStatic
    fun isSetUp(): Boolean = engine != null

    /** The holder itself, as the dashboard's observables name it. */
    @JvmStatic
    fun getInstance(): EventBusHolder = this

    fun instance(): EventBusHolder = this

    val holder: EventBusHolder get() = this

    @get:JvmName("instanceHolder")
    val instance: EventBusHolder get() = this

    /** The dashboard's script engine, as the subsidy breakdown calls it. */
    fun bridge(): JSEngine = jsEngine()

    /** Hands a tapped action to the dashboard's script. */
    fun dispatchAction(context: String, action: String, vararg args: Any): Any? =
        jsEngine().dispatchAction(context, action, *args)

    @JvmStatic
    fun tearDown() {
        engine?.destroy()
        engine = null
    }
}
