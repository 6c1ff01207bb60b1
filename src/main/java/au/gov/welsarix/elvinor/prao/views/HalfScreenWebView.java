/*
 * A WebView whose height spec is clamped during measurement to a pixel cap derived once from the
 * default display size when the view is constructed.
 */
package au.gov.welsarix.elvinor.prao.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * Caps the measured height at 40% of the screen height.
 */

public class HalfScreenWebView extends WebView {

    /**
     * Pixel cap read by onMeasure; it keeps its construction-time value unless updateHalfHeight is
     * called again.
     */
    public int halfHeight;

    public HalfScreenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateHalfHeight(context);
    }

    public final void updateHalfHeight(Context context){
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        // For a display 2000 pixels tall the cap becomes 800, with the fraction truncated to an
        // int.
        halfHeight = (int) (size.y *.4);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only a spec larger than the cap is replaced, and the replacement is AT_MOST, so shorter
        // content still measures shorter; smaller specs keep their own size and mode.
        if(height > halfHeight){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(halfHeight, MeasureSpec.AT_MOST);
        }
        // Call super method with modified size spec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
