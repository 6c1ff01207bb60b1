/*
 * Calls createObservables on ObservableView children when they are added with addView(View). It
 * calls disposeObservables on them when they leave through removeView or removeAllViews.
 */
package au.gov.welsarix.elvinor.prao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PraoFrameLayout extends FrameLayout {

    public PraoFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(final View child) {
        if (child instanceof ObservableView) {
            ((ObservableView) child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        final int childCount = getChildCount();
        // Children are disposed before super.removeAllViews detaches them, while getChildAt can
        // still reach them. Other removal methods are not intercepted.
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            if (child instanceof ObservableView) {
                ((ObservableView) child).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(final View view) {
        if (view instanceof ObservableView) {
            ((ObservableView) view).disposeObservables();
        }
        super.removeView(view);
    }

}
