package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.view.View;

/**
 * The runnable for animating the next view.
 */
class RevealRunnable implements Runnable {
    SmokingLandingPageView page;

    @Override
    public void run() {
        // Each run reveals one queued view. An empty queue does nothing.
        View v = page.pendingViews.poll();
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }
}
