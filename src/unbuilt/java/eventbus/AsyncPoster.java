/*
 * Sends each post to the event bus executor as a separate task. Each task takes one post from a
 * shared queue and invokes its subscriber, so posts can run concurrently.
 */
package eventbus;

import de.greenrobot.event.EventBus;

/** Runs every post as its own task on the event bus executor. */
public class AsyncPoster implements Runnable {

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void post(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        queue.enqueue(pendingPost);
        // Exactly one execute happens per enqueue, so every task finds a post to take.
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        // A task takes the oldest waiting post, which need not be the one its own call enqueued.
        PendingPost pendingPost = queue.poll();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }

}
