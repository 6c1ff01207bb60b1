/*
 * Builds five shared Scheduler instances once, when this class is initialized, and exposes them as
 * static fields. Four of them come from handing a Callable supplier to the matching SchedulerHooks
 * init method. Each supplier reads the static field of its own holder class, so that scheduler is
 * constructed only when call() first runs. The new-thread scheduler is constructed directly.
 * getIoScheduler applies a further hook on every call.
 */
package schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import plugins.SchedulerHooks;

/**
 * Holds the standard Scheduler instances.
 * <p>
 * The instances are created when this class is initialized, each one
 * passed through its respective {@link SchedulerHooks} method.
 */
public final class Schedulers {
    public static final Scheduler singleScheduler;

    public static final Scheduler trampolineScheduler;

    public static final Scheduler ioScheduler;

    public static final Scheduler computationScheduler;

    public static final Scheduler newThreadScheduler;

    static {
        // Fields are assigned in this order: single, io, computation, new-thread, trampoline. The
        // trampoline field is declared second but set last.
        singleScheduler = SchedulerHooks.initSingleScheduler(new SingleSupplier());

        ioScheduler = SchedulerHooks.initIoScheduler(new IoSupplier());

        computationScheduler = SchedulerHooks.initComputationScheduler(new ComputationSupplier());

        newThreadScheduler = new io.reactivex.internal.schedulers.NewThreadScheduler();

        trampolineScheduler = SchedulerHooks.initTrampolineScheduler(new TrampolineSupplier());
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates the scheduler, on the first
     * read of its field. In this file that read happens only in SingleSupplier.call.
     */
    public static final class SingleHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.SingleScheduler();
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static final class IoHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class TrampolineHolder {
        public static final Scheduler scheduler = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
    }

    public static final class TrampolineSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.scheduler;
        }
    }

    /**
     * Unlike the static field, the result passes through SchedulerHooks.onIoScheduler on each
     * call, so it is whatever that hook returns for ioScheduler.
     */
    public static Scheduler getIoScheduler() {
        return SchedulerHooks.onIoScheduler(ioScheduler);
    }
}
