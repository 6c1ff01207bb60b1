/*
 * Ties the observables of ObservableView children to their place in this layout. Adding such a
 * child creates its observables before the view is attached. Removing it, alone or with all other
 * children, disposes them before it is detached.
 */
package au.gov.welsarix.elvinor.expressplus.services.aci;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import observable.ObservableView;

/**
 * FrameLayout that creates the observables of an {@link ObservableView} child when it is added
 * and disposes them when it is removed.
 */
public class AciFrameLayout extends FrameLayout {
    public AciFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View view) {
        if (view instanceof ObservableView) {
            ((ObservableView) view).createObservables();
        }
        super.addView(view);
    }

    @Override
    public void removeAllViews() {
        // Children are disposed before super.removeAllViews runs, while getChildAt can still reach
        // them.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ObservableView) {
                ((ObservableView) child).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof ObservableView) {
            ((ObservableView) view).disposeObservables();
        }
        super.removeView(view);
    }
}
