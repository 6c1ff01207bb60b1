/*
 * Routes an uncaught throwable by its type: undeliverable, I/O, socket and interruption errors are
 * only logged, while illegal state, null pointer and illegal argument errors go to the given
 * handler. A ServicesAusException that carries an event has that event posted sticky and is logged
 * instead of crashing. Any other non-null throwable runs the optional cleanup first and is then
 * passed to the handler.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context

import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException

object ServicesAusExceptionHandler {
    fun handleUncaughtException(handler: Thread.UncaughtExceptionHandler?, thread: Thread, e: Throwable?, optionalCleanup: (() -> Unit)? = null) {
        // Branches are tested in order, so InterruptedIOException must stay above IOException,
        // which it extends. A null e matches no type branch and falls to else, where nothing
        // happens.
        when (e) {
            is UndeliverableException -> {
                Logger.tag(TAG).warn(e, "handleRxErrors UndeliverableException received, not sure what to do, message: ${e.message}")
            }
            is InterruptedIOException -> {
                Logger.tag(TAG).warn(e, "handleRxErrors InterruptedIOException received, not sure what to do, message: ${e.message}")
            }
            is IOException -> {
                Logger.tag(TAG).e(e, "handleRxErrors IOException received, message: ${e.message}")
            }
            is SocketException -> {
                Logger.tag(TAG).e(e, "handleRxErrors SocketException received, message: ${e.message}")
            }
            is InterruptedException -> {
                Logger.tag(TAG).e(e, "handleRxErrors InterruptedException received, message: ${e.message}")
            }
            is IllegalStateException -> {
                // With a null handler, these throwables are dropped without logging.
                handler?.uncaughtException(thread, e)
            }
            is NullPointerException -> {
                handler?.uncaughtException(thread, e)
            }
            is IllegalArgumentException -> {
                handler?.uncaughtException(thread, e)
            }
            is ServicesAusException -> {
                // Only exceptions carrying an event are kept from reaching the handler.
                if (e.event != null) {
                    e.event.postSticky()
                    Logger.tag(TAG).i(e, e.msg)
                } else {
                    handler?.uncaughtException(thread, e)
                }
            }
            else -> if (e != null) {
                // Cleanup runs only in this branch, before the handler is called.
                optionalCleanup?.invoke()
                handler?.uncaughtException(thread, e)
            }
        }
    }

    private const val TAG = "ServicesAusExceptionHandler"
}
