package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
/**
 *
 * This class works essentially like a normal LinearLayout, except that it is possible to specify
 * the height as a percentage of the parent container height.
 *
 */
public class LinearLayoutWithPercentageHeight extends LinearLayout {

    // Views height will be set to this percentage of the parents height.
    public float percentage;

    // Height of the parent container.
    public int fullHeight;

    /**
     * Calculate the height as requested.
     */
    private int getCustomHeight() {
        // Float arithmetic: 25 percent of 800 gives 200.
        return Math.round(percentage * fullHeight / 100);
    }

    /**
     * Gets the status bar height, or 0 if it is not available.
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. An id of 0 means it was not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        Logger.tag("LinearLayout").debug("onMeasure " + height);

        // Specs above 100 px are measured normally. A smaller spec is replaced by an exact
        // percentage of fullHeight. fullHeight is taken from the first such spec and then kept: 50
        // percent of 80 gives 40.
        if (height > 100) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

            if (fullHeight == 0) {
                fullHeight = height;
            }
            int newHeight = getCustomHeight();
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected LinearLayoutWithPercentageHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
