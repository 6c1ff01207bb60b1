/*
 * Frame layout that ties the observable lifecycle of BaseView children to whether they are
 * attached. A BaseView added through the one-argument addView has createObservables called before
 * it is attached. One removed through removeView or removeAllViews has disposeObservables called
 * before the framework detaches it. Other addView overloads are not overridden, so only the
 * one-argument path creates observables.
 */
package au.gov.welsarix.elvinor.ha;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HistoricalAssessmentFrameLayout extends FrameLayout {
    public HistoricalAssessmentFrameLayout(Context context) {
        super(context);
    }

    public HistoricalAssessmentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoricalAssessmentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HistoricalAssessmentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void addView(View child) {
        if (child instanceof BaseView) {
            ((BaseView) child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        // Every current child is disposed before super clears them, because afterwards the
        // children can no longer be reached by index.
        for (int ii=0; ii<this.getChildCount(); ii++) {
            View v = this.getChildAt(ii);
            if (v instanceof BaseView) {
                ((BaseView) v).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View child) {
        if (child instanceof BaseView) {
            ((BaseView) child).disposeObservables();
        }
        super.removeView(child);
    }
}
