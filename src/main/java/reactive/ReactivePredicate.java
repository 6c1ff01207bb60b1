package reactive;

import io.reactivex.rxjava3.core.FlowableSubscriber;

/**
 * Predicate for reactive stream APIs
 */
public interface ReactivePredicate<T> extends FlowableSubscriber<T> {

    /**
     * Test the given input value and return a boolean.
     *
     * @param value the value
     * @return the boolean result
     */
    boolean matches(T value);

}
