/*
 * Reveals the INVISIBLE views inside a container one at a time, in random order, each time the
 * page becomes visible. Showing the page first hides those views on the UI thread, then queues
 * them in pendingViews and posts revealRunnable once per view; each run shows the next queued
 * view. Hiding the page removes any reveals that have not yet run.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bolts.Continuation;
import bolts.Task;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Show landing page with cool animation.
 */
public class SmokingLandingPageView extends FrameLayout {
    private static final String logTag = SmokingLandingPageView.class.getSimpleName();

    private View container;
    private List<View> hiddenViews;
    Queue<View> pendingViews;
    private Runnable revealRunnable;

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // continueWith runs revealViews even when the hide step failed or was cancelled.
            hideInitialViews().continueWith(new Continuation<Object, Object>() {
                @Override
                public Object then(Task<Object> task) throws Exception {
                    revealViews();
                    return null;
                }
            });
        } else {
            removeCallbacks(revealRunnable);
        }
    }

    private Task<Object> hideInitialViews() {
        return Task.call(new Callable() {
            @Override
            public Object call() throws Exception {
            return checkHiddenViews();
        }

            public Boolean checkHiddenViews() throws Exception {
                // On the first show the list is empty, so the INVISIBLE views are gathered and
                // false is returned because they are already hidden. On later shows, true makes
                // the continuation hide again the views revealed last time.
                if (hiddenViews.isEmpty()) {
                    collectHiddenViews((ViewGroup) container);
                    return false;
                }

                return true;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) throws Exception {
                // A failure is logged, and no views are hidden.
                if (task.isCancelled() || task.isFaulted()) {
                    Log.e(logTag, "Failed to initialize views", task.getError());
                    return null;
                }

                if (task.getResult()) {
                    for (View v : hiddenViews) {
                        v.setVisibility(INVISIBLE);
                    }
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void revealViews() {
        long seed = System.nanoTime();
        // A nanoTime seed gives a different order on each show.
        Collections.shuffle(hiddenViews, new Random(seed));

        // Clearing first drops views left over from a show that was hidden before every view had
        // appeared.
        pendingViews.clear();
        pendingViews.addAll(hiddenViews);

        final int viewCount = hiddenViews.size();
        for (int i = 0; i < viewCount; ++i) {
            // All posts share one runnable, one post per view, spaced 1300 ms apart: three views
            // appear at 1300, 2600 and 3900 ms.
            postDelayed(revealRunnable, 1300 * (i + 1));
        }
    }

    private void collectHiddenViews(ViewGroup group) {
        final int childCount = group.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            final View v = group.getChildAt(i);
            // An INVISIBLE view is taken whole and its children are not searched; only other
            // ViewGroups are descended into.
            if (v.getVisibility() == View.INVISIBLE) {
                hiddenViews.add(v);
            } else if (v instanceof ViewGroup) {
                collectHiddenViews((ViewGroup) v);
            }
        }
    }

    protected SmokingLandingPageView() {
        super(null);
    }
}
