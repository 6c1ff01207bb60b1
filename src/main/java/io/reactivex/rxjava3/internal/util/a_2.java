package io.reactivex.rxjava3.internal.util;

import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.core.Observer;

/**
 * A linked list of fixed-size blocks that values can only be appended to.
 * @param <T> the value type
 */
public class a_2<T> {
    /**
     * Head block. It is never replaced, so every scan starts here.
     */
    public final Object[] b;

    /**
     * Block size. Slot a of every block holds the link to the next block, not a value.
     */
    public final int a;

    /**
     * Tail block, which receives appends.
     */
    public Object[] c;
    /**
     * Count of values in the tail block, from 0 to a.
     */
    public int d;

    /**
     * Creates the list with the given block size.
     * @param blockSize the size of the blocks
     */
    public a_2(int blockSize) {
        this.a = blockSize;
        // One extra slot for the link. For example, block size 4 gives arrays of length 5: slots
        // 0..3 hold values and slot 4 holds the next block.
        Object[] n = new Object[blockSize + 1];
        this.b = n;
        this.c = n;
    }

    /**
     * Forwards the stored values to the given subscriber.
     * @param <U> the value type of the subscriber
     * @param subscriber the target subscriber
     * @return {@code true} if forwarding stopped early, {@code false} once all values were forwarded
     */
    public <U> boolean a(org.reactivestreams.Subscriber<? super U> subscriber) {
        Object[] h = b;
        final int bs = a;

        while (h != null) {
            for (int i = 0; i < bs; i++) {
                Object v = h[i];

                // Only the tail block has empty slots, and its link slot is still null, so the
                // outer loop ends after this break.
                if (v == null) {
                    break;
                }

                // A true result ends forwarding at once, and later values are not delivered.
                if (NotificationLite.acceptFull(v, subscriber)) {
                    return true;
                }
            }
            // Follows the link in the extra slot. It is null after the tail block.
            h = (Object[]) h[bs];
        }
        return false;
    }

    /**
     * Forwards the stored values to the given observer.
     * @param <U> the value type of the observer
     * @param subscriber the target observer
     * @return {@code true} if forwarding stopped early, {@code false} once all values were forwarded
     */
    public <U> boolean b(Observer<? super U> subscriber) {
        Object[] h = b;
        final int bs = a;

        while (h != null) {
            for (int i = 0; i < bs; i++) {
                Object v = h[i];

                if (v == null) {
                    break;
                }

                if (NotificationLite.acceptFull(v, subscriber)) {
                    return true;
                }
            }
            // Follows the link in the extra slot. It is null after the tail block.
            h = (Object[]) h[bs];
        }
        return false;
    }

    /**
     * Appends a value, linking a new block when the current one is full.
     * @param value the value to append
     */
    public void c(T value) {
        int c = d;
        final int bs = a;
        // The tail is full. With block size 4, the fifth append links a new block into slot 4,
        // writes at index 0 and sets d to 1.
        if (c == bs) {
            Object[] n = new Object[bs + 1];
            // The link is stored before the tail moves, so scans from the head reach the new
            // block.
            this.c[bs] = n;
            this.c = n;
            c = 0;
        }
        this.c[c] = value;
        d = c + 1;
    }

    /**
     * Tests each stored value with the predicate until it returns {@code true}.
     * @param consumer the predicate to apply
     */
    @SuppressWarnings("unchecked")
    public void d(a_3<? super T> consumer) {
        // This local shadows the field a, so the block size is read as this.a.
        Object[] a = b;
        final int bs = this.a;
        while (a != null) {
            for (int i = 0; i < bs; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                } else {
                    if (consumer.test((T) o)) {
                        return;
                    }
                }
            }
            a = (Object[]) a[bs];
        }
    }

    /**
     * Replaces the first value of the head block.
     * @param value the value to set
     */
    public void e(T value) {
        // d is not changed here. On an empty list the next append writes slot 0 again.
        b[0] = value;
    }

    /**
     * A predicate over the stored values.
     * @param <T> takes an item of type {@code T}
     */
    public interface a_3<T> extends Predicate<T> {
        /**
         * The override declares no checked exceptions, so d() calls test without a try block.
         */
        @Override
        boolean test(T value);
    }
}
