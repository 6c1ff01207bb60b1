package schedulers;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    /** The trampoline runs work at once on the calling thread; the new-thread scheduler on another. */
    @Test
    public void trampolineRunsOnTheCallerAndNewThreadElsewhere() throws Exception {
        AtomicReference<Thread> trampolined = new AtomicReference<>();
        Schedulers.trampolineScheduler.scheduleDirect(() -> trampolined.set(Thread.currentThread()));

        AtomicReference<Thread> spawned = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Schedulers.newThreadScheduler.scheduleDirect(() -> {
            spawned.set(Thread.currentThread());
            done.countDown();
        });
        done.await(5, TimeUnit.SECONDS);

        assertSame(Thread.currentThread(), trampolined.get());
        assertNotSame(Thread.currentThread(), spawned.get());
    }

    @Test
    public void ioSchedulerIsTheSharedOneAndRunsWork() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Schedulers.getIoScheduler().scheduleDirect(done::countDown);

        assertSame(Schedulers.ioScheduler, Schedulers.getIoScheduler());
        assertSame(true, done.await(5, TimeUnit.SECONDS));
    }
}
