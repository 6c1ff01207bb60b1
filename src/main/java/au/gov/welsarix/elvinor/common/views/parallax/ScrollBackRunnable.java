/*
 * Scrolls on until the parallax content would reach its minimum height, if it is still taller.
 */
package au.gov.welsarix.elvinor.common.views.parallax;

public class ScrollBackRunnable implements Runnable {

    public ParallaxLayout layout;

    @Override
    public void run() {
        int scrollY = layout.scrollView.getScrollY();
        int originalHeight = layout.maxHeight - scrollY;
        int newHeight = originalHeight;
        if (newHeight > layout.minHeight) {
            // Scroll on until the content is at its minimum height
            int diff = newHeight - layout.minHeight;
            // The target offset is maxHeight - minHeight: with 400, 100 and scroll 50 it scrolls
            // by 250.
            layout.scrollView.smoothScrollBy(0, diff);
        }
    }
}
