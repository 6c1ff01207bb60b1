/*
 * Supplies the Rx scheduler that runs work on the Android main thread, backed by a
 * HandlerScheduler on the main looper with asynchronous messages enabled. RxAndroidPlugins may
 * replace it both at initialisation and on each mainThread call.
 */
package rx.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

/** Schedulers appropriate for use on Android. */
public final class AndroidSchedulers {
    /**
     * The holder class defers creating the main-thread Handler until MAIN_THREAD is first read by
     * the callable below.
     */
    public static final class MainThreadHolder {
        public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static final Scheduler MAIN_THREAD_SCHEDULER =
            RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainThreadHolder.MAIN_THREAD;
                }
            });

    /** A {@link Scheduler} which executes actions on the Android UI thread. */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD_SCHEDULER);
    }
}
