/*
 * Creates the shared RxJava schedulers once, in the static initializer, and exposes the
 * computation and single ones through getters that apply any RxJavaPlugins hook at call time. The
 * io, computation, single and new-thread schedulers are each built by a supplier that reads a
 * holder class. The scheduler object is therefore created when RxJavaPlugins invokes that supplier
 * and the holder class loads. The trampoline scheduler is taken straight from its singleton, with
 * no plugin init step.
 */
package rx.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Holds the shared {@link Scheduler} instances, each created through {@link SchedulerHooks}.
 * 
 */
public final class Schedulers {

    /**
     * Returns the computation scheduler after passing it through {@link SchedulerHooks}.
     * @return the computation scheduler
     */
    public static Scheduler getComputationScheduler() {
        // RxJavaPlugins is consulted on every call, so a computation handler set after class load
        // still takes effect. With no handler set, the stored scheduler comes back unchanged.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Returns the single scheduler after passing it through {@link SchedulerHooks}.
     * @return the single scheduler
     */
    public static Scheduler getSingleScheduler() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static final class IoSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.instance;
        }
    }

    /**
     * Holder class whose instance is built when the JVM first initializes it, which happens on the
     * first get() of IoSupplier.
     */
    public static final class IoHolder {
        public static final Scheduler instance = new io.reactivex.rxjava3.internal.schedulers.IoScheduler();
    }

    public static final class ComputationSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new io.reactivex.rxjava3.internal.schedulers.ComputationScheduler();
    }

    public static final class SingleSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new io.reactivex.rxjava3.internal.schedulers.SingleScheduler();
    }

    public static final class NewThreadSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.instance;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler();
    }

    public static final Scheduler ioScheduler;
    
    public static final Scheduler computationScheduler;
    
    public static final Scheduler singleScheduler;

    public static final Scheduler trampolineScheduler;

    public static final Scheduler newThreadScheduler;

    static {
        // Each init call hands the supplier to RxJavaPlugins, which either calls get() itself or
        // passes the supplier to an installed init handler. Whatever comes back becomes the stored
        // scheduler.
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());

        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());

        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());

        trampolineScheduler = io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler.instance();

        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

}
