package rx.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import org.junit.Test;

public class DisposableGroupTest {

    @Test
    public void disposeDisposesEveryMemberAndLaterAdditionsAtOnce() {
        DisposableGroup group = new DisposableGroup();
        Disposable first = Disposable.empty();
        Disposable second = Disposable.empty();
        group.add(first);
        group.add(second);

        group.dispose();
        Disposable late = Disposable.empty();
        boolean added = group.add(late);

        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
        assertFalse(added);
        assertTrue(late.isDisposed());
    }

    @Test
    public void clearDisposesMembersAndKeepsTheGroupOpen() {
        DisposableGroup group = new DisposableGroup();
        Disposable member = Disposable.empty();
        group.add(member);

        group.clear();
        Disposable next = Disposable.empty();

        assertTrue(member.isDisposed());
        assertTrue(group.add(next));
        assertFalse(next.isDisposed());
        assertFalse(group.isDisposed());
    }

    @Test
    public void removeDisposesTheMemberButDeleteOnlyDropsIt() {
        DisposableGroup group = new DisposableGroup();
        Disposable removed = Disposable.empty();
        Disposable deleted = Disposable.empty();
        group.add(removed);
        group.add(deleted);

        assertTrue(group.remove(removed));
        assertTrue(group.delete(deleted));
        assertFalse(group.delete(deleted));

        assertTrue(removed.isDisposed());
        assertFalse(deleted.isDisposed());
    }

    @Test
    public void failingMembersDoNotStopTheOthersAndTheirErrorsAreRethrown() {
        RuntimeException boom = new IllegalStateException("boom");
        DisposableGroup single = new DisposableGroup();
        Disposable survivor = Disposable.empty();
        single.add(Disposable.fromAction(() -> { throw boom; }));
        single.add(survivor);
        try {
            single.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        assertTrue(survivor.isDisposed());

        DisposableGroup several = new DisposableGroup();
        several.add(Disposable.fromAction(() -> { throw new IllegalStateException("a"); }));
        several.add(Disposable.fromAction(() -> { throw new IllegalStateException("b"); }));
        try {
            several.dispose();
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.size());
        }
    }
}
