package reactive;

/**
 * Same as a {@link SimpleQueue} but with {@link #requestFusion(int)} support.
 *
 * @param <T> the value type
 */
public interface FusedQueue<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode.
     * @param requestedMode the requested mode
     * @return the resulting mode
     */
    int requestFusion(int requestedMode);
}
