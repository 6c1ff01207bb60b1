package app.core.shared.framework.support.reactive

import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * A subject that hands one value on: [emit] puts it in, [complete] ends the stream, and
 * [asSingle] gives subscribers the first value emitted (replayed when the wrapped subject keeps it).
 */
class SingleValueSubject<T : Any>(private val subject: Subject<T>) {

    fun emit(value: T) = subject.onNext(value)

    fun complete() = subject.onComplete()

    fun asSingle(): Single<T> = subject.firstOrError()
}
