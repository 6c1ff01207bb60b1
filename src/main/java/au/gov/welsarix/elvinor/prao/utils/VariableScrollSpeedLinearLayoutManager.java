/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed multiple of the default speed. Each
 * smoothScrollToPosition call builds a fresh LinearSmoothScroller that scales the time per pixel
 * by speedFactor, sets the target position and starts the scroller.
 */
package au.gov.welsarix.elvinor.prao.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    public final float speedFactor;

    public VariableScrollSpeedLinearLayoutManager(Context context, float speedFactor) {
        super(context);
        this.speedFactor = speedFactor;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so the factor scales duration: 2
                // doubles the time per pixel and halves the speed, while 0.5 doubles the speed.
                return super.calculateSpeedPerPixel(displayMetrics) * speedFactor;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return VariableScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
