package rx.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandlerSchedulerTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void mainThreadWorkRunsOnTheMainLooperAfterItsDelay() {
        List<Thread> ranOn = new ArrayList<>();

        AndroidSchedulers.mainThread().scheduleDirect(() -> ranOn.add(Thread.currentThread()), 100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ranOn.size());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        assertEquals(1, ranOn.size());
        assertSame(Looper.getMainLooper().getThread(), ranOn.get(0));
    }

    @Test
    public void disposedWorkerDropsItsPendingWorkAndRefusesNewWork() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
        Disposable kept = AndroidSchedulers.mainThread().scheduleDirect(() -> ran.add("direct"));
        worker.schedule(() -> ran.add("worker"));

        worker.dispose();
        Disposable refused = worker.schedule(() -> ran.add("late"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("direct"), ran);
        assertTrue(refused.isDisposed());
        assertTrue(!kept.isDisposed());
    }

    @Test
    public void errorThrownByWorkGoesToTheRxErrorHandler() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        RuntimeException boom = new IllegalStateException("boom");

        AndroidSchedulers.mainThread().scheduleDirect(() -> { throw boom; });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertSame(boom, errors.get(0));
    }
}
