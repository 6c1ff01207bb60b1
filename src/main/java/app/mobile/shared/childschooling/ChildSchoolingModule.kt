package app.mobile.shared.childschooling

import android.app.Activity
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.JSEngine
import de.greenrobot.event.EventBus

/**
 * The child schooling flow's script engine and event bus: the flow's activity attaches when it is
 * created and detaches when it is destroyed; its view models reach the same engine through
 * JsEngineHolder.
 */
object ChildSchoolingModule {

    @JvmStatic
    fun attach(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        JsEngineHolder.start()
    }

    @JvmStatic
    fun detach() {
        JsEngineHolder.stop()
    }

    @JvmStatic
    fun getJsEngine(): JSEngine = JsEngineHolder.engine()

    @JvmStatic
    fun getEventBus(): EventBus = JsEngineHolder.eventBus()
}
