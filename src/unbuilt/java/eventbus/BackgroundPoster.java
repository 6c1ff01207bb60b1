/*
 * Delivers posts one after another on a single executor task. The task keeps draining the queue,
 * waiting up to a second for new posts before it stops. The posting flag, guarded by this, ensures
 * only one drain task is started while one is running.
 */
package eventbus;

import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * Posts events in background.
 *
 * @see EventBus
 */
public final class BackgroundPoster implements Runnable {

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    /**
     * True while a drain task is scheduled or running.
     */
    public volatile boolean posting;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void post(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        // Enqueue and the flag check share the lock with the exit check in run, so a post is never
        // left queued without a running task.
        synchronized (this) {
            queue.enqueue(pendingPost);
            if(!posting) {
                posting = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // This waits up to 1000 ms when the queue is empty, so a burst of posts reuses
                    // the same task.
                    PendingPost pendingPost = queue.pollWithTimeout(1000);
                    if(pendingPost == null) {
                        // A post enqueued after the timed poll but before this lock is caught
                        // here, because post must take the same lock to see posting.
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if(pendingPost == null) {
                                posting = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Clears the flag even after an interrupt or a subscriber exception, so the next post
            // starts a new task.
            posting = false;
        }
    }

}
