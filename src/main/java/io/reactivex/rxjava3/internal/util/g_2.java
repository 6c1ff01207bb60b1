package io.reactivex.rxjava3.internal.util;

import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * Helpers to create staging queues and to request int amounts.
 */
public final class g_2 {

    /**
     * Requests an int amount from the subscription; a negative amount requests Long.MAX_VALUE.
     * @param s the subscription
     * @param n the amount to request
     */
    public static void b(org.reactivestreams.Subscription s, int n) {
        // A negative amount means unbounded. For example, -1 requests Long.MAX_VALUE, while 0
        // requests 0.
        s.request(n < 0 ? Long.MAX_VALUE : n);
    }

    /**
     * Creates a queue suitable for staging elements of flows.
     * @param <T> the element type
     * @param prefetch non-negative: capacity of an SpscArrayQueue, negative: h_2 sized by the absolute value
     * @return the queue instance
     */
    public static <T> SimpleQueue<T> a(int prefetch) {
        // The sign selects the queue type. For example, -16 gives an h_2 of size 16 and 16 gives
        // an SpscArrayQueue of capacity 16.
        if (prefetch < 0) {
            return new SpscLinkedArrayQueue<>(-prefetch);
        }
        return new SpscArrayQueue<>(prefetch);
    }
}
