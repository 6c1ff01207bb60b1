package reactive;

/**
 * Minimal queue contract. offer reports rejection by returning false, and poll may throw a checked
 * Exception.
 */
public interface SimpleQueue<T> {
    /**
     * Offer an item to the queue.
     *
     * @param value the item to add
     * @return true if the item was added, false otherwise.
     */
    boolean offer(T value);

    /**
     * Retrieve the next item from the queue.
     * @return the next item
     * @throws Exception if something failed while retrieving an item
     */
    T poll() throws Exception;

    /**
     * @return true if the queue is empty
     */
    boolean isEmpty();

    /**
     * Remove all contents of the queue and leave it empty.
     */
    void clear();
}
