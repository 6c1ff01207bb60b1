package app.base.core.support.helpers.crash

/**
 * Runs the crash report, then hands the crash to the default handler whatever the report did.
 */
class ExceptionForwarder {

    fun forwardCrash(defaultHandler: Thread.UncaughtExceptionHandler, thread: Thread, throwable: Throwable, report: () -> Unit) {
        try {
            report()
        } finally {
            defaultHandler.uncaughtException(thread, throwable)
        }
    }

    companion object {
        @JvmStatic
        val instance = ExceptionForwarder()
    }
}
