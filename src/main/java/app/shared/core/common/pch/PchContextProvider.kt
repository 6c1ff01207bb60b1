package app.shared.core.common.pch

import app.shared.core.common.pch.js.PchJsContexts

/**
 * Hands out the payment choices script context of the running session.
 */
object PchContextProvider {

    @JvmStatic
    fun getJsContext(): PchJsContexts.PchJsContext = PchJsContexts.current()
}
