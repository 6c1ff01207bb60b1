/*
 * Frame layout that ties a BaseView child's observables to its time in the layout. The
 * one-argument addView calls createObservables before attaching the child. removeView and
 * removeAllViews call disposeObservables before detaching. Other children pass through unchanged.
 */
package au.gov.welsarix.elvinor.erdi;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.reviewforms.BaseView;

public class ErdiFrameLayout extends FrameLayout {
    public ErdiFrameLayout(Context context) {
        super(context);
    }

    public ErdiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErdiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ErdiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        if(child instanceof BaseView) {
            BaseView view = (BaseView)child;
            view.createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        // Each BaseView child is disposed while it can still be reached through getChildAt, before
        // the super call detaches them all; this override is separate because removeAllViews does
        // not go through removeView.
        int count = getChildCount();
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if(child instanceof BaseView) {
                ((BaseView)child).disposeObservables();
            }
        }

        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if(view instanceof BaseView) {
            ((BaseView)view).disposeObservables();
        }

        super.removeView(view);
    }
}
