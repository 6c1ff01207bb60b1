package reactive.core.disposables

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions until dispose() cancels them all; anything added after that is cancelled
 * at once.
 */
class DisposableContainer {

    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun dispose() {
        disposables.dispose()
    }
}
