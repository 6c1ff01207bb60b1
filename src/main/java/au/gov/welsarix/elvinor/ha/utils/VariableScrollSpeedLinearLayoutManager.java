/*
 * LinearLayoutManager whose smooth scrolls run at an adjustable speed. The per-pixel time from
 * LinearSmoothScroller is multiplied by factor, and because the value is time per pixel, a factor
 * of 2 halves the speed and 0.5 doubles it.
 */
package au.gov.welsarix.elvinor.ha.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {

  private final float factor;

  public VariableScrollSpeedLinearLayoutManager(Context context, float factor) {
    super(context);
    this.factor = factor;
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    // A new scroller is built on each call. Its scroll vector comes from this layout manager, so
    // the direction follows this manager's orientation and reverse-layout setting.
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics) * factor;
      }

      @Override
      public PointF computeScrollVectorForPosition(int targetPosition) {
        return VariableScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(
            targetPosition);
      }
    };

    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
