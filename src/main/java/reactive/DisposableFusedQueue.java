/*
 * Combines a fused queue with RxJava Disposable in one type.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface DisposableFusedQueue<T> extends FusedQueue<T>, Disposable {
}
