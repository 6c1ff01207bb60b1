package app.core.shared.data.reactive.subject

import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * Hands a value that is made later to whoever waits for it: [single] gives the first value
 * emitted, also to a subscriber that comes after the subject has completed (a completed subject
 * replays no value, so the first one is kept from the start).
 */
class ObservableSubject<T : Any>(private val subject: Subject<T>) {

    private val first: Single<T> = subject.firstOrError().cache().also { it.subscribe({}, {}) }

    val single: Single<T>
        get() = first

    fun emit(value: T) {
        subject.onNext(value)
    }

    fun complete() {
        subject.onComplete()
    }
}
