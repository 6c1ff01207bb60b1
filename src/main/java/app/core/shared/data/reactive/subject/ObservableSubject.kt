package app.core.shared.data.reactive.subject

import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * Hands a value that is made later to whoever waits for it: [single] gives the first value
 * emitted (also to a subscriber that comes after it was emitted, when the subject replays it).
 */
class ObservableSubject<T : Any>(private val subject: Subject<T>) {

    val single: Single<T>
        get() = subject.firstOrError()

    fun emit(value: T) {
        subject.onNext(value)
    }

    fun complete() {
        subject.onComplete()
    }
}
