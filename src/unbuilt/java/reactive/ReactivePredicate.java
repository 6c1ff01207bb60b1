package reactive;

import streams.StreamSubscriber;

/**
 * Predicate for reactive stream APIs
 */
public interface ReactivePredicate<T> extends StreamSubscriber<T> {

    /**
     * Test the given input value and return a boolean.
     *
     * @param value the value
     * @return the boolean result
     */
    boolean matches(T value);

}
