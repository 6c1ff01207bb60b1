/*
 * A LinearLayoutManager whose smooth scrolls run at a speed scaled by a fixed factor given at
 * construction.
 */
package au.gov.welsarix.elvinor.reviewforms.utils;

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
    LinearSmoothScroller linearSmoothScroller =
        new LinearSmoothScroller(recyclerView.getContext()) {
          // The base method gives milliseconds per pixel, so the factor scales the duration: 2
          // makes scrolling twice as slow and 0.5 twice as fast.
          @Override public float calculateSpeedPerPixel
              (DisplayMetrics displayMetrics) {
            return super.calculateSpeedPerPixel(displayMetrics) * factor;
          }

          // Delegates the scroll direction to this layout manager so the scroller knows which way
          // the target lies.
          @Override
          public PointF computeScrollVectorForPosition(int targetPosition) {
            return VariableScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
          }
        };
    linearSmoothScroller.setTargetPosition(position);
    startSmoothScroll(linearSmoothScroller);
  }
}
