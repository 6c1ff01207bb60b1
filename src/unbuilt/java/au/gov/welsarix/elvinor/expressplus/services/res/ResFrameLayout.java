/*
 * Ties each child's observable subscriptions to its time in the frame. BaseView2 children get
 * createObservables when added through the one-argument addView. They get disposeObservables when
 * removed through removeView or removeAllViews, before the removal itself. No other add or remove
 * overload is overridden.
 */
package au.gov.welsarix.elvinor.expressplus.services.res;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import views.BaseView2;

public class ResFrameLayout extends FrameLayout {
    public ResFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View view) {
        if (view instanceof BaseView2) {
            ((BaseView2) view).createObservables();
        }
        super.addView(view);
    }

    @Override
    public void removeAllViews() {
        // Children are disposed while they are still attached, and super then detaches all of them
        // at once.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View view = getChildAt(i);
            if (view instanceof BaseView2) {
                ((BaseView2) view).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof BaseView2) {
            ((BaseView2) view).disposeObservables();
        }
        super.removeView(view);
    }
}
