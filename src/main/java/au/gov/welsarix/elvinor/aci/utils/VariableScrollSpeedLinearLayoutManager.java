/*
 * Linear RecyclerView layout manager with an adjustable smooth-scroll pace: each
 * smoothScrollToPosition call builds a fresh LinearSmoothScroller that scales the default
 * per-pixel time by scrollSpeed and takes the scroll direction from this manager.
 */
package au.gov.welsarix.elvinor.aci.utils;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Variable scroll speed layout manager.
 */
public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /**
     * Multiplier applied to the default scroll time per pixel.
     */
    public float scrollSpeed;


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                // Larger values slow the scroll: at a base of 0.1 ms per pixel and a scrollSpeed
                // of 3, a 500-pixel scroll is timed at about 150 ms, not 50.
                return super.calculateSpeedPerPixel(displayMetrics) * VariableScrollSpeedLinearLayoutManager.this.scrollSpeed;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return VariableScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Protected, so only subclasses or code in the same package can create one.
     */
    protected VariableScrollSpeedLinearLayoutManager() {
        super(null);
    }
}
