/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable speed. Each
 * smoothScrollToPosition call builds a LinearSmoothScroller that multiplies the default time per
 * pixel by a fixed factor. The scroller then targets the requested position.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /**
     * This is a multiplier on milliseconds per pixel. Values above 1 slow scrolling and values
     * below 1 speed it up; for example, 2 doubles the time.
     */
    private final float factor;

    public VariableScrollSpeedLinearLayoutManager(Context context, float factor) {
        super(context);
        this.factor = factor;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) * factor;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction finding is delegated to the enclosing layout manager, so the scroller
                // knows which way to move toward an off-screen target.
                return VariableScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
