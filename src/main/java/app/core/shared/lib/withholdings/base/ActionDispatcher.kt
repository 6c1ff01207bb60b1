package app.core.shared.lib.withholdings.base

import app.core.lib.ccs.withholdings.runtime.JsRuntime

/**
 * Sends a screen's user actions to the withholdings script.
 */
class ActionDispatcher private constructor() {

    fun dispatchAction(context: String, method: String, vararg args: Any): Any? =
        JsRuntime.instance.jsEngine().dispatchAction(context, method, *args)

    companion object {
        private val instance = ActionDispatcher()

        @JvmStatic
        fun getInstance(): ActionDispatcher = instance
    }
}
