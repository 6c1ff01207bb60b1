package shared.app.common.core.support.handlers;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Logs an uncaught exception, then hands it to the handler it wraps.
 */
public class DebugUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler wrapped;

    public DebugUncaughtExceptionHandler(Thread.UncaughtExceptionHandler wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.tag("DebugUncaughtExcHand").exception(throwable, "Uncaught exception on thread " + thread.getName());
        wrapped.uncaughtException(thread, throwable);
    }
}
