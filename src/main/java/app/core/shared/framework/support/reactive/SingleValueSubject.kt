package app.core.shared.framework.support.reactive

import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * A subject that hands one value on: [emit] puts it in, [complete] ends the stream, and
 * [asSingle] gives subscribers the first value emitted, also to those that subscribe after the
 * stream completed (a completed BehaviorSubject no longer replays its value).
 */
class SingleValueSubject<T : Any>(private val subject: Subject<T>) {

    @Volatile
    private var first: T? = null

    fun emit(value: T) {
        if (first == null) first = value
        subject.onNext(value)
    }

    fun complete() = subject.onComplete()

    fun asSingle(): Single<T> = Single.defer { first?.let { Single.just(it) } ?: subject.firstOrError() }
}
