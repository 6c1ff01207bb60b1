package reactive;

import flow.FlowSubscription;

/**
 * A {@link FusedQueue} and {@link FlowSubscription} in one.
 *
 * @param <T> the value type pulled out of this queue
 */
public interface FusedSubscription<T> extends FusedQueue<T>, FlowSubscription {

}
