/*
 * Wraps FrameLayout so that children implementing ObservableLifecycleView get createObservables
 * when added through addView(View), and disposeObservables when removed through removeView or
 * removeAllViews.
 */
package au.gov.welsarix.elvinor.aci;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Starts observables on children when they are added and disposes of them when they are removed.
public class AciFrameLayout extends FrameLayout {
    public AciFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        // Observables start before super.addView, so they exist before the child is attached. Only
        // this one-argument overload is overridden, so other addView overloads skip this step.
        if (child instanceof ObservableLifecycleView) {
            ((ObservableLifecycleView)child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        int childCount = getChildCount();
        // Every current child is disposed while still attached, before super removes them all.
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child instanceof ObservableLifecycleView) {
                ((ObservableLifecycleView) child).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof ObservableLifecycleView) {
            ((ObservableLifecycleView) view).disposeObservables();
        }
        super.removeView(view);
    }
}
