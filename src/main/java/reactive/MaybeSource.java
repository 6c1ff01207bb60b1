package reactive;

import io.reactivex.Maybe;

/**
 * Implemented by types that expose at most one value as a Maybe.
 */
public interface MaybeSource<T> {
    /**
     * Returns an instance of {@link Maybe} that either contains {@link T} or nothing
     * @return the maybe corresponding to this source
     */
    Maybe<T> asMaybe();
}
