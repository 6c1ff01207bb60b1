package reactive;

/**
 * A {@link SimpleQueue} whose {@link #poll()} declares no checked exception.
 *
 * @param <T> the type of item with which this (non-throwing) queue operates
 */
public interface NonThrowingQueue<T> extends SimpleQueue<T> {

    /**
     * Narrows the inherited poll so callers need not catch Exception.
     */
    @Override
    T poll();

}
