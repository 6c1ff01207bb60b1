package reactive;

import io.reactivex.Observable;

/**
 * Implemented by types that can expose their data as an Observable.
 */
public interface ObservableSource2<T> {
    /**
     * Returns an instance of {@link Observable} that contains data of type {@link T}
     * @return the observable corresponding to this source
     */
    Observable<T> asObservable();
}
