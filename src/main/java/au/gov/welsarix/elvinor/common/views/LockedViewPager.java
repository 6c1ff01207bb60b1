/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled; when it is off, the pager
 * neither intercepts nor handles touches.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockedViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping stays off until setPagingEnabled(true) is called.
     */
    public boolean swipeEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits: when disabled, the pager's touch handling is never called and the event
        // is reported as unhandled.
        return this.swipeEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled){
        this.swipeEnabled = enabled;
    }

    protected LockedViewPager() {
        super(null, null);
    }

    public LockedViewPager(Context context) {
        super(context);
    }

    public LockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
