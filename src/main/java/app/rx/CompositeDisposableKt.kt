package app.rx

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Add helper for adding disposables to the disposable group
 */
operator fun disposables.CompositeDisposable.plusAssign(disposable: Disposable) {
    // Lets callers write group += disposable. This only forwards to add.
    add(disposable)
}
