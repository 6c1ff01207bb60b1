package reactive;

import io.reactivex.Flowable;

/**
 * Implemented by types that can expose their data as a Flowable.
 */
public interface FlowableSource<T> {
    /**
     * Returns an instance of {@link Flowable<T>} that contains data of type T
     * @return the flowable corresponding to this source
     */
    Flowable<T> asFlowable();
}
