/*
 * Base frame layout for views that register observables in a shared ObservableRegistry while they
 * are observing. createObservables sets the observing flag once and requests ids asynchronously;
 * disposeObservables clears it and removes the ids gathered so far. Both the result handler and
 * dispose synchronize on the view, so ids that arrive after disposal are removed instead of kept.
 * The active flag separately tracks whether the view is attached to a window.
 */
package ui.observable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.pch.BaseView;

import app.common.core.modules.pch.ObservableRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ObservableFrameLayout<T> extends FrameLayout implements BaseView<T> {

    /**
     * Set by createObservables and cleared by disposeObservables; the compareAndSet calls make a
     * repeat call of either method a no-op until the other runs.
     */
    private AtomicBoolean observing = new AtomicBoolean(false);
    private List<String> observableIds = new ArrayList<>();
    private boolean active;

    public ObservableFrameLayout(Context context) {
        super(context);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObservableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void createObservables() {

        if (!observing.compareAndSet(false, true)) {
            return;
        }

        ObservableRegistry.getInstance().createObservables()
                .continueWith(task -> {

                    // On failure or cancellation the error is logged and no ids are stored, but
                    // observing stays true, so a later createObservables returns at once until
                    // disposeObservables resets it.
                    if (task.isCancelled() || task.isFaulted()) {
                        Logger.tag(getTagForLogging()).logError(
                                task.getError(),
                                "createObservables(): Failed to get observable ids.");
                        return null;
                    }

                    // Ids arrive asynchronously. If the view was disposed meanwhile, they are
                    // removed at once.
                    synchronized (ObservableFrameLayout.this) {
                        if (observing.get()) {
                            observableIds.addAll(task.getResult());
                        } else {
                            ObservableRegistry.getInstance().removeObservables(task.getResult());
                        }
                    }

                    return null;
                });
    }

    public abstract String getTagForLogging();

    @Override
    public void disposeObservables() {

        synchronized (this) {
            if (!observing.compareAndSet(true, false)) {
                return;
            }

            ObservableRegistry.getInstance().removeObservables(observableIds);
            observableIds = new ArrayList<>();
        }
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // True only between attach and detach.
        this.active = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.active = false;
    }

}
