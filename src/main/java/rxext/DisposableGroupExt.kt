package rxext

import io.reactivex.rxjava3.disposables.Disposable
import rx.composite.DisposableGroup

/** Lets callers write `group += disposable`; forwards to [DisposableGroup.add]. */
operator fun DisposableGroup.plusAssign(disposable: Disposable) {
    add(disposable)
}
