package app.observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/*************************************************************
 * Class used to facilitate observable subscriptions
 *
 *************************************************************/
abstract class ObservableBase<T : Any> : Observable<T>() {
    // Registers the observer, then emits the current value
    public override fun subscribeActual(observer: Observer<in T>) {
        // emitTo runs before the current value is sent, so the observer is registered before it
        // receives that value.
        emitTo(observer)
        observer.onNext(computeValue())
    }

    abstract fun computeValue(): T
    abstract fun emitTo(observer: Observer<in T>)

    // Registers the observer without emitting the current value
    inner class DelegatingObservable : Observable<T>() {
        // Subscribers that come through toObservable get only what emitTo delivers, never the
        // computed current value on subscribe.
        public override fun subscribeActual(observer: Observer<in T>) {
            emitTo(observer)
        }
    }

    fun toObservable(): Observable<T> {
        return DelegatingObservable()
    }
}
