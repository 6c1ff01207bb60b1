/*
 * Resizes the layout's content area as its scroll view scrolls, fading the tagged image to match
 * and, when locked, scheduling the scroll-back.
 */
package au.gov.welsarix.elvinor.common.views.parallax;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.mobile.core.common.res.NotificationStrings;

public class ParallaxScrollListener implements ParallaxScrollView.OnScrollViewListener {

    public ParallaxLayout layout;

    @Override
    public void onScrolled(ScrollView view, int x, int y, int oldX, int oldY) {
        if (layout.content == null) {
            // Nothing to do
            return;
        }
        // Height falls by the scroll offset, floored at minHeight: with maxHeight 400 and
        // minHeight 100, y 150 gives 250 and any y of 300 or more gives 100.
        int originalHeight = layout.maxHeight - y;
        int newHeight = originalHeight;
        if (newHeight < layout.minHeight) {
            newHeight = layout.minHeight;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.content.getLayoutParams();
        params.height = newHeight;
        layout.content.setLayoutParams(params);

        if (layout.image == null) {
            layout.image = (ImageView) layout.content.findViewWithTag(layout.getResources().getString(NotificationStrings.parallax_image_tag));
        }
        if (layout.image != null) {
            float share = layout.maxHeight - layout.minHeight;
            float dif = layout.maxHeight - newHeight;
            // Alpha runs from 1 at full height to 0 at minimum; the 250 above gives 1 - 150/300 =
            // 0.5.
            float factor = 1 - dif / share;

            layout.image.setAlpha(factor);

            // When locked, check the scroll position again after a short delay
            if (layout.locked) {
                // Removing first keeps one pending post, so the runnable fires 200 ms after the
                // last scroll, and only when an image exists.
                view.removeCallbacks(layout.scrollBackRunnable);
                view.postDelayed(layout.scrollBackRunnable, 200);
            }
        }
    }
}
