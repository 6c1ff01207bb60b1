/*
 * Delivers posts on the thread of a given Looper through Handler messages. post queues the event
 * and sends one message if no delivery is active. handleMessage then drains the queue until it is
 * empty or the time budget runs out, and in the latter case it sends itself another message to
 * continue. handlerActive, guarded by this, keeps a single message in flight.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/** Posts events on the thread of the given looper. */
public final class HandlerPoster extends Handler {

    public final PendingPostQueue queue;
    /**
     * The time budget in milliseconds for one handleMessage call before it yields the looper
     * thread.
     */
    public final int maxMillisInsideHandleMessage;
    public final EventBus eventBus;

    /**
     * True while a message is pending or being handled. It is read and written under this, except
     * in the finally block.
     */
    public boolean handlerActive;

    public HandlerPoster(EventBus eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        queue = new PendingPostQueue();
    }

    public void post(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if(!handlerActive) {
                handlerActive = true;
                // sendMessage returns false when the message cannot be queued, for example if the
                // looper is exiting.
                if(!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            // The start time taken from uptimeMillis, which is unaffected by wall-clock changes.
            long timeInMethod = SystemClock.uptimeMillis();
            // Handle posts until the time budget is used up,
            // then send a new message to continue later on
            while (true) {
                PendingPost pendingPost = queue.poll();
                if(pendingPost == null) {
                    // The recheck under the lock pairs with post, so an event enqueued just after
                    // the first poll is still delivered.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if(pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long newTime = SystemClock.uptimeMillis();
                // With a budget of 10 ms and a start at 1000, a post finishing at 1012 gives 12 ≥
                // 10, so the handler reschedules and returns.
                if (newTime - timeInMethod >= maxMillisInsideHandleMessage) {
                    if(!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // After a return with an empty queue or after an exception, the flag becomes false, so
            // the next post sends a fresh message. After a reschedule it stays true.
            handlerActive = rescheduled;
        }
    }

}
