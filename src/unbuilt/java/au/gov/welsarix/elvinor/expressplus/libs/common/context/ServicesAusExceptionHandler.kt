package au.gov.welsarix.elvinor.expressplus.libs.common.context

import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException

object ServicesAusExceptionHandler {
    fun handleUncaughtException(handler: Thread.UncaughtExceptionHandler?, thread: Thread, e: Throwable?, optionalCleanup: (() -> Unit)? = null) {
        // Branch order matters here. InterruptedIOException is an IOException, so it has to be
        // tested before the IOException branch to get its own warning.
        when (e) {
            is UndeliverableException -> {
                // The cases that only log swallow the exception, so the thread's handler never
                // sees it and nothing crashes.
                DhsLogger.tag(TAG).w(e, "handleRxErrors UndeliverableException received, not sure what to do, message: ${e.message}")
            }
            is InterruptedIOException -> {
                DhsLogger.tag(TAG).w(e, "handleRxErrors InterruptedIOException received, not sure what to do, message: ${e.message}")
            }
            is IOException -> {
                DhsLogger.tag(TAG).e(e, "handleRxErrors IOException received, message: ${e.message}")
            }
            is SocketException -> {
                DhsLogger.tag(TAG).e(e, "handleRxErrors SocketException received, message: ${e.message}")
            }
            is InterruptedException -> {
                DhsLogger.tag(TAG).e(e, "handleRxErrors InterruptedException received, message: ${e.message}")
            }
            is IllegalStateException -> {
                // This is forwarded to the given handler without running optionalCleanup. A null
                // handler means the exception is dropped.
                handler?.uncaughtException(thread, e)
            }
            is NullPointerException -> {
                handler?.uncaughtException(thread, e)
            }
            is IllegalArgumentException -> {
                handler?.uncaughtException(thread, e)
            }
            is ServicesAusException -> {
                // An exception that carries a flash message is posted sticky and logged, then
                // swallowed. Only one without a message reaches the handler.
                if (e.flashMessage != null) {
                    e.flashMessage.postSticky()
                    DhsLogger.tag(TAG).i(e, e.errorMessage)
                } else {
                    handler?.uncaughtException(thread, e)
                }
            }
            else -> if (e != null) {
                optionalCleanup?.invoke()
                handler?.uncaughtException(thread, e)
            }
        }
    }

    private const val TAG = "ServicesAusExceptionHandler"
}
