/*
 * Ties the observable lifecycle of child views to their place in the frame: ObservableView
 * children get createObservables when added and disposeObservables when removed, one at a time or
 * all together.
 */
package au.gov.welsarix.elvinor.fie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import common.shared.core.base.view.ObservableView;

public class FieFrameLayout extends FrameLayout {
    public FieFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void addView(View child) {
        // Only the one-argument addView creates observables; the other addView overloads go
        // straight to FrameLayout.
        if(child instanceof ObservableView) {
            ((ObservableView)child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        // Disposal runs before super clears the children, while getChildAt still returns them.
        for(int index = 0, count = getChildCount(); index < count; index++) {
            View view = getChildAt(index);
            if(view instanceof ObservableView) {
                ((ObservableView)view).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View child) {
        if(child instanceof ObservableView) {
            ((ObservableView)child).disposeObservables();
        }
        super.removeView(child);
    }
}
