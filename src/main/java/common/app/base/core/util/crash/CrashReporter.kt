package common.app.base.core.util.crash

/**
 * Hands an error nobody caught to the given thread's uncaught-exception handler.
 */
object CrashReporter {
    @JvmStatic
    fun report(handler: Thread.UncaughtExceptionHandler?, thread: Thread, error: Throwable) {
        handler?.uncaughtException(thread, error)
    }
}
