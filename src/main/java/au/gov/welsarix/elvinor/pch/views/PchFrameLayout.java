/*
 * Links each BaseView child's observables to its presence here: createObservables runs before the
 * child is added and disposeObservables before it is removed. Only the single-argument addView,
 * removeView and removeAllViews are overridden, so other addView overloads go straight to
 * FrameLayout without these calls.
 */
package au.gov.welsarix.elvinor.pch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.pch.BaseView;

/**
 * A FrameLayout which coordinates observable subscriptions and unsubscriptions. Views added or
 * removed from this layout will have their createObservables or disposeObservables called
 */
public class PchFrameLayout extends FrameLayout {
    public PchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        if (child instanceof BaseView) ((BaseView)child).createObservables();
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        int childCount = getChildCount();

        // Each child is disposed while it is still attached, before super removes them all.
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child instanceof BaseView) ((BaseView)child).disposeObservables();
        }

        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof BaseView) ((BaseView)view).disposeObservables();
        super.removeView(view);
    }
}
