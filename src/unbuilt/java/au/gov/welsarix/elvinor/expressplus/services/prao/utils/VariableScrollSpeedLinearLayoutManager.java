/*
 * Makes smooth scrolls in a RecyclerView run at a scaled speed: each smoothScrollToPosition call
 * builds a new LinearSmoothScroller whose time per pixel is multiplied by the stored factor, while
 * direction still comes from this manager's layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager}, which allows us to modify the scrolling speed of the list
 */
public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /**
     * Multiplier applied to the default speed per pixel of smooth scrolling
     */
    public final float scrollSpeedFactor;
    public VariableScrollSpeedLinearLayoutManager(Context ctx, float scrollSpeedThresholdInPx) {
        super(ctx);
        // The constructor argument is stored unchanged as the multiplier; values above 1 slow the
        // scroll and values below 1 speed it up.
        this.scrollSpeedFactor = scrollSpeedThresholdInPx;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller lss = new LinearSmoothScroller(rv.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is time per pixel, so a factor of 2 doubles it: a scroll that
                // took 100 ms now takes 200 ms.
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeedFactor;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegating to this manager lets the scroller learn which way the target lies
                // relative to the current layout.
                return VariableScrollSpeedLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }
        };
        lss.setTargetPosition(position);
        startSmoothScroll(lss);
    }
}
