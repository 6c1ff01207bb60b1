package rxcache

import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class SingleValueCacheTest {

    @Test
    fun waitingAndLaterSubscribersGetTheEmittedValue() {
        val subject = PublishSubject.create<String>()
        val relayed = subject.test()
        val cache = SingleValueCache(subject)
        val waiting = cache.asSingle().test()

        cache.emit("first")
        val later = cache.asSingle().test()

        waiting.assertValue("first")
        later.assertValue("first")
        relayed.assertValue("first")
    }

    @Test
    fun completingWithoutAValueFailsTheWaitersAndCompletesTheSubject() {
        val subject = PublishSubject.create<String>()
        val relayed = subject.test()
        val cache = SingleValueCache(subject)
        val waiting = cache.asSingle().test()

        cache.complete()

        waiting.assertError { it is RuntimeException && it.message == "Completed without a value" }
        relayed.assertComplete()
        assertEquals(0, relayed.values().size)
    }

    @Test
    fun aSubscriberAskingWhileTheValueIsEmittedGetsIt() {
        val subject = PublishSubject.create<String>()
        val cache = SingleValueCache(subject)
        var asked: TestObserver<String>? = null
        subject.subscribe { asked = cache.asSingle().test() }

        cache.emit("first")

        asked!!.assertValue("first")
    }
}
