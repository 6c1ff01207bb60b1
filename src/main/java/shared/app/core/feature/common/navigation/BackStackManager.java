package shared.app.core.feature.common.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Views pushed over an activity's screens; back pops them before the activity's own back step.
 */
public final class BackStackManager {
    private static final BackStackManager INSTANCE = new BackStackManager();
    private final Map<Activity, Deque<View>> stacks = new HashMap<>();
    private boolean callbacksRegistered;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    stacks.remove(a);
                }
            };

    public static BackStackManager getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity, View view) {
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            callbacksRegistered = true;
        }
        stacks.computeIfAbsent(activity, a -> new ArrayDeque<>()).push(view);
    }

    /** The top view pushed for the activity, or null when none is. */
    public View peek(Activity activity) {
        Deque<View> stack = stacks.get(activity);
        return stack == null ? null : stack.peek();
    }
}
