/*
 * Scrolls scrollTarget's content down by 30 pixels each time it runs; scrollTarget must be set
 * first.
 */
package au.gov.welsarix.elvinor.common.views;

import android.view.ViewGroup;

public class ScrollDownRunnable implements Runnable {
    public ViewGroup scrollTarget;

    @Override
    public void run() {
        scrollTarget.scrollBy(0, 30);
    }
}
