/*
 * Runs a subclass's teardown only once, on the Android main thread: directly if dispose is called
 * there, otherwise posted to the main-thread scheduler.
 */
package app.disposables;

import android.os.Looper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.android.AndroidSchedulers;

public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of several, possibly concurrent, dispose calls
        // through, so onDispose is never run twice.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    /**
     * Called once, on the first dispose.
     */
    public abstract void onDispose();
}
