/*
 * Pools PendingPost objects, each pairing an event with its subscription plus a next link for
 * PendingPostQueue. obtain reuses a pooled instance when one exists, and recycle clears one and
 * returns it to a bounded pool. Both static methods share the pool list and lock on it.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

/** An event waiting to be delivered to a subscription; instances are pooled. */
public final class PendingPost {

    /**
     * Guarded by synchronizing on the list itself.
     */
    public final static List<PendingPost> pool = new ArrayList<>();

    public Object payload;
    public Subscription subscription;
    public PendingPost next;

    public PendingPost(Object payload, Subscription subscription) {
        this.payload = payload;
        this.subscription = subscription;
    }

    public static PendingPost obtain(Subscription subscription, Object payload) {
        synchronized (pool) {
            int size = pool.size();
            if(size > 0) {
                // Taking the last element makes ArrayList removal cheap, since nothing has to
                // shift.
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.payload = payload;
                pendingPost.subscription = subscription;
                // Clearing next keeps a reused node from dragging a stale chain into a queue.
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // An empty pool falls through to a fresh instance, created outside the lock.
        return new PendingPost(payload, subscription);
    }

    public static void recycle(PendingPost pendingPost) {
        // Fields are cleared before pooling, so pooled nodes hold no events or subscriptions.
        pendingPost.payload = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if(pool.size() < 10000) {
                // Once the pool reaches 10000, extra instances are simply not kept and are left to
                // garbage collection.
                pool.add(pendingPost);
            }
        }
    }

}
