/*
 * Frame layout that tells its child BaseView views when they join or leave it. They create their
 * observables when added and dispose of them when removed. Each hook runs before the superclass
 * changes the children, so the views are still attached when they are told.
 */
package au.gov.welsarix.elvinor.ccr;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The base CCR compound view
 */

public class CcrFrameLayout extends FrameLayout {

    public CcrFrameLayout(Context context) {
        super(context);
    }

    public CcrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CcrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Explicitly inform CCR views that they are removed - good
     * place to dispose of resources e.g. subscriptions
     */
    @Override
    public void removeAllViews() {
        // Children are disposed first, because after super.removeAllViews they can no longer be
        // reached through getChildAt.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BaseView)
                ((BaseView) view).disposeObservables();
        }
        super.removeAllViews();
    }

    /**
     * When views are removed
     */
    @Override
    public void removeView(View view) {
        if (view instanceof BaseView)
            ((BaseView) view).disposeObservables();
        super.removeView(view);
    }

    /**
     * When views are added
     */
    @Override
    public void addView(View view) {
        // Only this single-argument addView is overridden, so the other addView overloads do not
        // create observables.
        if (view instanceof BaseView)
            ((BaseView) view).createObservables();
        super.addView(view);
    }
}
