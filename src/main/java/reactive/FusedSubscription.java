package reactive;

import org.reactivestreams.Subscription;

/**
 * A {@link FusedQueue} and {@link FlowSubscription} in one.
 *
 * @param <T> the value type pulled out of this queue
 */
public interface FusedSubscription<T> extends FusedQueue<T>, Subscription {

}
