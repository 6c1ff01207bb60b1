/*
 * A ViewPager that sets its height to the tallest child measured so far and records which page was
 * current before each programmatic page change. It keeps the listener passed to
 * setOnPageChangeListener and calls its onPageSelected directly after every setCurrentItem call.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager} whose height wraps its tallest child and never shrinks
 */
public class WrappingViewPager extends ViewPager {

    public int maxHeight;
    /**
     * The page that was current just before the latest setCurrentItem call; it starts at 0.
     */
    public int lastShownItem;

    public OnPageChangeListener pageChangeListener;

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        lastShownItem = 0;
    }

    public int getLastShownItem() {
        return lastShownItem;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChild = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // Each child is measured at its natural height, using the pager's width spec, before
            // the pager picks its own size.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            final int h = child.getMeasuredHeight();
            if (h > maxChild) {
                maxChild = h;
            }
        }

        // This allows us to expand to whatever size we need, but never shrink back down.
        maxHeight = Math.max(maxHeight, maxChild);
        // The pager's height is forced to exactly maxHeight, whatever height spec the parent gave.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void setCurrentItem(int item) {
        lastShownItem = getCurrentItem();
        super.setCurrentItem(item);

        if (pageChangeListener != null) {
            // Fires with the requested item even when it equals the current page, in addition to
            // any call ViewPager makes itself.
            pageChangeListener.onPageSelected(item);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        pageChangeListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        lastShownItem = getCurrentItem();
        super.setCurrentItem(item, smoothScroll);

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
    }
}
