/*
 * Limits a WebView's height to 40% of the display height; each constructor calls init to compute
 * the cap, and onMeasure applies it.
 */
package au.gov.welsarix.elvinor.ccr.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebView;

public class HalfScreenWebView extends WebView {

    /**
     * Set only in init, so it keeps the display height seen at construction.
     */
    private int maxHeight;

    public HalfScreenWebView(Context context) {
        super(context);
        init(context);
    }

    public HalfScreenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        Point size = new Point();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        // A display 2000 px tall gives 800 px; the cast drops any fraction.
        maxHeight = (int)(size.y*0.4);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the offered size is compared, whatever its mode; a larger size is replaced by an
        // AT_MOST spec at the cap, so the view can be shorter but not taller, and a smaller size
        // passes through unchanged.
        if ((heightSize > maxHeight))
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
