/*
 * Caches the latest emitted value, hands it out as a Single, and forwards each value to the given
 * subject. A caller that arrives with no value cached gets a SingleSubject parked in pending,
 * which emit resolves and complete fails. All reads and changes of value and pending happen under
 * the lock, so a Single requested during emit either sees the value or is drained by it.
 */
package rxcache

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SingleValueCache<T : Any>(private val subject: Subject<T>) {

    private var value: T? = null
    private val lock = ReentrantLock()

    private val pending = mutableListOf<SingleSubject<T>>()

    fun asSingle(): Single<T> {
        lock.withLock {
            val currentValue = value
            if (currentValue != null) {
                return Single.just(currentValue)
            }

            val single = SingleSubject.create<T>()
            pending += single
            return single
        }
    }

    fun complete() {
        lock.withLock {
            if (pending.isNotEmpty()) {
                // One exception instance is shared by every pending Single.
                val exception = RuntimeException("Completed without a value")
                pending.forEach { it.onError(exception) }
            }
            pending.clear()
        }
        // The subject is completed only after the lock is released.
        subject.onComplete()
    }

    fun emit(value: T) {
        lock.withLock {
            this.value = value
            pending.forEach { it.onSuccess(value) }
            pending.clear()

            subject.onNext(value)
        }
    }
}
