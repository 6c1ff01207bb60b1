package io.reactivex.rxjava3.internal.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility methods to emit events from within drain loops and decide
 * about termination of the backing wip loops.
 */
public final class d_2 {
    /**
     * Forwards the terminal state to the subscriber if no emission is in progress.
     * @param subscriber the target subscriber
     * @param wip the work-in-progress counter
     * @param error the error container
     */
    public static void a(org.reactivestreams.Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves wip off 0 delivers the terminal state. If an onNext is
        // running in c(), the increment makes that thread deliver it after its decrement.
        if (wip.getAndIncrement() == 0) {
            error.tryTerminateConsumer(subscriber);
        }
    }

    /**
     * Stores the error and forwards the terminal state to the subscriber
     * if no emission is in progress.
     * @param subscriber the target subscriber
     * @param e the error to terminate with
     * @param wip the work-in-progress counter
     * @param error the error container
     */
    public static void b(org.reactivestreams.Subscriber<?> subscriber, Throwable e, AtomicInteger wip, AtomicThrowable error) {
        // The terminal path runs only when the container accepts the error.
        if (error.tryAddThrowableOrReport(e)) {
            if (wip.getAndIncrement() == 0) {
                error.tryTerminateConsumer(subscriber);
            }
        }
    }

    /**
     * Emits the value if no other emission is in progress and forwards a terminal
     * state that arrived during the emission.
     * @param <T> the value type
     * @param subscriber the target subscriber
     * @param value the value to forward
     * @param wip the work-in-progress counter
     * @param error the error container
     * @return {@code true} if the value was emitted and no terminal state arrived meanwhile
     */
    public static <T> boolean c(org.reactivestreams.Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable error) {
        // The plain read skips the CAS when an emission is clearly in progress. If wip is
        // non-zero, the value is not emitted.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            // A non-zero result means a terminal call incremented wip during onNext, so this
            // thread delivers the terminal state.
            if (wip.decrementAndGet() == 0) {
                return true;
            }
            error.tryTerminateConsumer(subscriber);
        }
        return false;
    }
}
