package app.shared.modules.lib.rfi

import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.JSEngine
import de.greenrobot.event.EventBus

/**
 * The request for information flow's script engine and event bus: its activity registers the
 * library when it is created and unregisters it when it is destroyed; its view models reach the
 * same engine (the dispatcher of their actions) and bus through it.
 */
class AppHost {
    companion object {
        @JvmStatic
        fun registerLibraryComponent() = JsEngineHolder.start()

        @JvmStatic
        fun unregisterLibraryComponents() = JsEngineHolder.stop()

        @JvmStatic
        fun getJavascriptEngine(): JSEngine = JsEngineHolder.engine()

        @JvmStatic
        fun dispatcher(): JSEngine = JsEngineHolder.engine()

        @JvmStatic
        fun getEventBus(): EventBus = JsEngineHolder.eventBus()

        @JvmStatic
        fun eventBus(): EventBus = JsEngineHolder.eventBus()
    }
}
