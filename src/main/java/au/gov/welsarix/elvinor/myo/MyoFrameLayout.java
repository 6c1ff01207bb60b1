/*
 * Tells BaseView2 children when they are added to or removed from this FrameLayout, calling the
 * child's hook before FrameLayout makes the change; only the single-argument addView, removeView
 * and removeAllViews are overridden.
 */
package au.gov.welsarix.elvinor.myo;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MyoFrameLayout extends FrameLayout {

    public MyoFrameLayout(Context context) {
        super(context);
    }

    public MyoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MyoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        // The hook runs before super.addView, so the child is not yet attached or counted by
        // getChildCount when it is notified.
        if (child instanceof BaseView2) {
            BaseView2 view2 = (BaseView2) child;
            view2.onAddedToLayout();
        }
        super.addView(child);
    }

    @Override
    public void removeView(View view) {
        if (view instanceof BaseView2) {
            BaseView2 view2 = ((BaseView2) view);
            view2.onRemovedFromLayout();
        }
        super.removeView(view);
    }

    @Override
    public void removeAllViews() {
        int childCount = getChildCount();
        // Every child is notified while still attached, and super.removeAllViews detaches them
        // only after the loop ends.
        for (int i=0;i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof BaseView2) {
                BaseView2 view2 = ((BaseView2) view);
                view2.onRemovedFromLayout();
            }
        }
        super.removeAllViews();
    }
}
