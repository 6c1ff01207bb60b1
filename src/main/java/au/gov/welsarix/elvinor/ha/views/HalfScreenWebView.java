/*
 * WebView whose height is capped at 40% of the display height, read once when the view is
 * constructed. Every constructor runs init to compute the cap. onMeasure replaces any larger
 * offered height with an AT_MOST spec at the cap, so content shorter than the cap can still
 * shrink.
 */
package au.gov.welsarix.elvinor.ha.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

public class HalfScreenWebView extends WebView {
    private int maxHeight;

    public HalfScreenWebView(Context context) {
        super(context);
        init(context);
    }

    public HalfScreenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: a 2000-pixel-tall display gives a cap of 800; the cast drops any fraction. The
        // cap is not recomputed after construction.
        maxHeight = (int) (size.y * 0.4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Cap the height at maxHeight when the offered height is larger
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Only the size is compared, so a smaller spec of any mode, including EXACTLY, passes
        // through unchanged.
        heightMeasureSpec = measuredHeight > maxHeight
                ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
