package app.rx

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Add helper for adding disposables to the disposable group
 */
operator fun uj.a_2.plusAssign(disposable: Disposable) {
    // Lets callers write group += disposable. This only forwards to b.
    b(disposable)
}
