package app.gson;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given size (dp) below each row of a vertical list; with includeEdge the first
 * row gets the same gap above it.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacingDp;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spacingDp, boolean includeEdge) {
        this.spacingDp = spacingDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        if (includeEdge && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
