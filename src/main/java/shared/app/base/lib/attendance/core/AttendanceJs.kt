package shared.app.base.lib.attendance.core

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.V8JSEngine
import de.greenrobot.event.EventBus

/**
 * The script engine of the child care attendance flow: made when the flow starts ([setup]) and
 * destroyed when it ends ([release]). The flow's events go over the app's event bus.
 */
object AttendanceJs {
    private var engine: JSEngine? = null

    @JvmStatic
    fun setup() {
        if (engine == null) {
            engine = V8JSEngine()
        }
    }

    @JvmStatic
    fun engine(): JSEngine = engine ?: throw IllegalStateException("The attendance script engine is not set up")

    /** The engine, as the receipt's return button names it. */
    @JvmStatic
    fun instance(): JSEngine = engine()

    /** Whether the engine is running; after [release] its observations are gone with it. */
    @JvmStatic
    fun isSetUp(): Boolean = engine != null

    @JvmStatic
    fun eventBus(): EventBus = EventBusHolder.getInstance().eventBus

    @JvmStatic
    fun release() {
        engine?.destroy()
        engine = null
    }
}
