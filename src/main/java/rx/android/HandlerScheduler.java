/*
 * Runs Rx work by posting each Runnable as a Handler message, optionally marked asynchronous so
 * sync barriers do not hold it back. scheduleDirect posts one-off tasks, while each HandlerWorker
 * tags its messages with itself as the token so dispose can drop all of its pending messages in
 * one call. Every posted task is wrapped in a DisposableRunnable, which can remove itself from the
 * handler and routes any throwable from the task to RxJavaPlugins.onError instead of letting it
 * reach the looper.
 */
package rx.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Lets a registered RxJavaPlugins hook wrap or replace the task before it is posted.
        run = RxJavaPlugins.onSchedule(run);

        DisposableRunnable disposableRunnable = new DisposableRunnable(handler, run);
        // Message.obtain with a Runnable makes it the message callback, so the handler runs it
        // directly once the delay elapses.
        Message message = Message.obtain(handler, disposableRunnable);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to whole milliseconds, so smaller delays truncate; for example,
        // 500 microseconds becomes 0 and the task is posted at once.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return disposableRunnable;
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile so that a dispose on one thread is seen by schedule running on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // A disposed worker accepts no more work and hands back an already disposed handle.
            if (disposed) {
                return Disposable.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            DisposableRunnable disposableRunnable = new DisposableRunnable(handler, run);
            Message message = Message.obtain(handler, disposableRunnable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(disposableRunnable);
                return Disposable.disposed();
            }

            return disposableRunnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class DisposableRunnable implements Disposable, Runnable {
        public final Handler handler;
        public final Runnable delegate;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public DisposableRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override public void dispose() {
            // Removes the pending message if it has not run yet; a task that is already running is
            // not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
