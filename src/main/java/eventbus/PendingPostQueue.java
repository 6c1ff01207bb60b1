package eventbus;

/**
 * Linked queue of pending posts. Every operation is synchronized;
 * null is never stored in the queue.
 */
public final class PendingPostQueue {

    /**
     * head and tail are both null or both set, and tail.next is always null.
     */
    public PendingPost head;
    public PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if(pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if(tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else {
            if(head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            tail = head = pendingPost;
        }
        // Wakes threads blocked in pollWithTimeout.
        notifyAll();
    }

    public synchronized PendingPost poll() {
        PendingPost ret = head;
        if(head != null) {
            head = head.next;
            if(head == null) {
                tail = null;
            }
        }
        return ret;
    }

    public synchronized PendingPost pollWithTimeout(int timeout) throws InterruptedException {
        // Check if the queue is empty
        if(head == null) {
            // Waits only once, so this can still return null after the timeout or an early
            // wake-up. A timeout of 0 waits until notified.
            wait(timeout);
        }
        return poll();
    }

}
