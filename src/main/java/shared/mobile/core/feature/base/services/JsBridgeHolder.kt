package shared.mobile.core.feature.base.services

import app.core.lib.ccs.withholdings.runtime.JsRuntime
import au.gov.welsarix.jscore.JSEngine

/**
 * Hands the withholdings screens the script engine of the running flow.
 */
class JsBridgeHolder private constructor() {

    fun current(): JSEngine = JsRuntime.instance.jsEngine()

    companion object {
        @JvmStatic
        val shared = JsBridgeHolder()
    }
}
