/*
 * Rx error consumer that passes each throwable to CrashReporter together with the current thread
 * and that thread's uncaught exception handler.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import common.app.base.core.util.crash.CrashReporter

import io.reactivex.functions.Consumer

internal object UncaughtErrorReporter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        CrashReporter.report(
            Thread.currentThread().uncaughtExceptionHandler,
            Thread.currentThread(),
            t
        )
    }
}
