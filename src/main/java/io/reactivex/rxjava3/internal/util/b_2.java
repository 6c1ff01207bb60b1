package io.reactivex.rxjava3.internal.util;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Static utility methods for long request counters capped at Long.MAX_VALUE.
 */
public final class b_2 {

    /**
     * Adds two long values and caps the result at Long.MAX_VALUE.
     * @param a the first value
     * @param b the second value
     * @return the sum capped at Long.MAX_VALUE
     */
    public static long b(long a, long b) {
        // Both values are expected to be non-negative, so overflow shows as a negative sum. For
        // example, Long.MAX_VALUE + 1 wraps negative and returns Long.MAX_VALUE.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Adds a value atomically and caps the total at Long.MAX_VALUE.
     * <p>
     * If overflow occurs, the method caps at Long.MAX_VALUE.
     * @param requested the atomic long keeping track of requests
     * @param n the value to add, must be positive (not verified)
     * @return the original value before the add
     */
    public static long a(AtomicLong requested, long n) {
        // The loop retries when another thread changed the counter between the read and the CAS.
        for (;;) {
            long r = requested.get();
            // Long.MAX_VALUE means unbounded. It is left as is and returned unchanged.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = b(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Concurrent subtraction bound to 0, mostly used to decrement a request tracker by
     * the amount produced by the operator.
     * @param requested atomic long keeping track of requests
     * @param n the value to subtract
     * @return value after subtraction or zero
     */
    public static long c(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                // An unbounded counter is never decremented.
                return Long.MAX_VALUE;
            }
            long u = r - n;
            // More was produced than requested. The error is reported and the counter is clamped
            // to 0 instead of going negative.
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }
}
