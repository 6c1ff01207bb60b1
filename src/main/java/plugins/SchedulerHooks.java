package plugins;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Hooks the project's schedulers.Schedulers passes its schedulers through. They go through RxJava's
 * own plugin hooks, so handlers set on RxJavaPlugins apply to them too; RxJava has no hook for the
 * trampoline scheduler, which is taken from its supplier as it is.
 */
public final class SchedulerHooks {

    private SchedulerHooks() {
    }

    public static Scheduler initSingleScheduler(Callable<Scheduler> supplier) {
        return RxJavaPlugins.initSingleScheduler(supplier);
    }

    public static Scheduler initIoScheduler(Callable<Scheduler> supplier) {
        return RxJavaPlugins.initIoScheduler(supplier);
    }

    public static Scheduler initComputationScheduler(Callable<Scheduler> supplier) {
        return RxJavaPlugins.initComputationScheduler(supplier);
    }

    public static Scheduler initTrampolineScheduler(Callable<Scheduler> supplier) {
        ObjectHelper.requireNonNull(supplier, "Scheduler Callable can't be null");
        try {
            return ObjectHelper.requireNonNull(supplier.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler onIoScheduler(Scheduler scheduler) {
        return RxJavaPlugins.onIoScheduler(scheduler);
    }
}
