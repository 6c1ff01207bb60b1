/*
 * Scroll view that reports every scroll change, with new and old offsets, to one optional
 * OnScrollViewListener.
 */
package au.gov.welsarix.elvinor.common.views.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import au.gov.welsarix.elvinor.common.views.YScrollView;

public class ParallaxScrollView extends YScrollView
{
    public ParallaxScrollView(Context context)
    {
        this(context, null);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The superclass handles the change before the listener sees it.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null)
        {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollViewListener
    {
        void onScrolled(ScrollView view, int x, int y, int oldX, int oldY);
    }

    /**
     * Null means no one is told; setting a new listener replaces the old one.
     */
    public OnScrollViewListener scrollListener;

    public void setOnScrollViewListener(OnScrollViewListener listener)
    {
        scrollListener = listener;
    }
}
