package au.gov.welsarix.lib.updatecontactaddress

import android.app.Activity
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.JSEngine

/**
 * The update contact address flow's script engine: its activity initialises a fresh engine when it
 * is created; the flow's view models reach the same engine here.
 */
object JsBridge {

    @JvmStatic
    fun initialise(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        JsEngineHolder.stop()
        JsEngineHolder.start()
    }

    @JvmStatic
    fun getEngine(): JSEngine = JsEngineHolder.engine()
}
