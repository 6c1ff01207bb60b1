package app.rx

import disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CompositeDisposableKtTest {

    @Test
    fun plusAssignAddsToTheContainerThatDisposesItLater() {
        val disposables = CompositeDisposable()
        val member = Disposable.empty()

        disposables += member
        assertFalse(member.isDisposed)
        disposables.dispose()
        val late = Disposable.empty()
        disposables += late

        assertTrue(member.isDisposed)
        assertTrue(late.isDisposed)
    }
}
