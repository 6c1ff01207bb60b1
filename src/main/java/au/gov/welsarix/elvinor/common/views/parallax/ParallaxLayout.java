package au.gov.welsarix.elvinor.common.views.parallax;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * Allows for creating a parallax effect with a content area.
 */
public class ParallaxLayout extends RelativeLayout
{
    public int maxHeight;
    public View content;
    public View spacer;
    public ScrollView scrollView;
    public int minHeight;
    public ImageView image;
    public boolean locked;
    /**
     * Must be the same instance on every post so removeCallbacks can cancel the pending run.
     */
    public Runnable scrollBackRunnable;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (spacer != null)
        {
            // Recomputed on every measure, so the spacer follows this layout's current height plus
            // the parallax height difference.
            int newMinHeight = getMeasuredHeight();
            // Set the minimum height of the spacer from the measured height of this layout and the parallax heights
            spacer.setMinimumHeight(newMinHeight + (maxHeight - minHeight - minHeight));
        }
    }

    /**
     * When locked, the content is scrolled back to its minimum height shortly after scrolling.
     */
    public void setLock(boolean locked)
    {
        this.locked = locked;
    }

    protected ParallaxLayout()
    {
        super(null);
    }
}
