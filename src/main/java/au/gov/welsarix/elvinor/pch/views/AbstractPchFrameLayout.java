/*
 * Base FrameLayout for views that own registry observables and track whether they are attached to
 * a window. createObservables asks ObservableRegistry for new ids asynchronously and keeps them.
 * disposeObservables hands the kept ids back for removal and starts a fresh list. The observing
 * flag makes create and dispose alternate, and the instance lock keeps storing ids separate from
 * disposing them, so ids that arrive after disposal are removed instead of kept.
 */
package au.gov.welsarix.elvinor.pch.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.pch.BaseView;

import bolts.Continuation;
import bolts.Task;

import app.common.core.modules.pch.ObservableRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractPchFrameLayout<T> extends FrameLayout implements BaseView<T> {
    /**
     * This flag is true from createObservables until disposeObservables. compareAndSet stops a
     * second create, or a second dispose, in a row from acting.
     */
    private AtomicBoolean observing = new AtomicBoolean(false);
    /**
     * Set on attach to a window and cleared on detach; isActive reports it.
     */
    private boolean active;
    private List<String> observableIds = new ArrayList<>();

    public AbstractPchFrameLayout(Context context) {
        super(context);
    }

    public AbstractPchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractPchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AbstractPchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void createObservables() {
        if (!observing.compareAndSet(false, true)) return;

        ObservableRegistry.getInstance().createObservables().continueWith(new Continuation<List<String>, Object>() {
            @Override
            public Object then(Task<List<String>> createIds) throws Exception {
                // On failure or cancellation the error is logged and nothing is stored. The flag
                // stays true, so another create does nothing until dispose runs.
                if (createIds.isCancelled() || createIds.isFaulted()) {
                    Log.e(getTagForLogging(), "createObservables(): Failed to get observable ids.", createIds.getError());
                } else {
                    // The ids are stored when the task completes, not when createObservables
                    // returns. If the view was disposed meanwhile, they are removed at once.
                    synchronized (AbstractPchFrameLayout.this) {
                        if (observing.get()) {
                            observableIds.addAll(createIds.getResult());
                        } else {
                            ObservableRegistry.getInstance().removeObservables(createIds.getResult());
                        }
                    }
                }

                return null;
            }
        });
    }

    @Override
    public void disposeObservables() {
        synchronized (this) {
            // The flag is cleared inside the lock, so the completion callback sees either the list
            // still in use or observing set to false.
            if (!observing.compareAndSet(true, false)) return;
            ObservableRegistry.getInstance().removeObservables(observableIds);
            // A new list replaces the old one instead of clearing it, so the list passed to
            // removeObservables is not modified afterwards.
            observableIds = new ArrayList<>();
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
    }

    public abstract String getTagForLogging();
}
