/*
 * Wraps the default handler so each uncaught throwable is logged and routed through
 * ServicesAusExceptionHandler, which passes unhandled ones to that default handler; no cleanup
 * callback is given.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ServicesAusUncaughtExceptionHandler(private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.tag(TAG).d("Forwarding the crash to DHS exception handler")
        ServicesAusExceptionHandler.handleUncaughtException(defaultUncaughtExceptionHandler, thread, throwable)
    }

    companion object {
        private val TAG = "ServicesAusUncaughtExceptionHandler"
    }

}
