/*
 * Caps the WebView's measured height at a fixed fraction of the default display's height, computed
 * once when the view is constructed.
 */
package au.gov.welsarix.elvinor.erdi.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * A WebView that sizes itself to be no more than forty percent of the screen's height
 */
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

    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HalfScreenWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Uses the full default display size in pixels, so the cap stays fixed for the view's lifetime
     * and is not recomputed after rotation.
     */
    private void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Forty percent
        maxHeight = (int) (size.y * 0.4);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Only the size is compared, and the mode is replaced only when the size exceeds the cap.
        // With a 2000 px display the cap is 800: an EXACTLY 1200 spec becomes AT_MOST 800, an
        // EXACTLY 600 spec passes through unchanged, and an UNSPECIFIED spec of size 0 stays
        // unbounded.
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        if (heightSize > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                    View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

}
