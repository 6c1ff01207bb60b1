package au.gov.welsarix.elvinor.reviewforms.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * This ItemDecoration adds a transparent divider with provided size with each view
 * with the exception of the view at the start.
 */
public class TransparentDividerItemDecoration extends RecyclerView.ItemDecoration {

    private boolean verticalOrientation = true;
    private int space = 0;

    public TransparentDividerItemDecoration(int space, boolean verticalOrientation) {
        this.space = space;
        this.verticalOrientation = verticalOrientation;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect,
                               @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        // Position 0 gets no offset, so no gap appears before the first item. A view with no
        // adapter position (-1) still gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            if (verticalOrientation) {
                // The gap goes above the item when vertical and to its left when horizontal. Space
                // is in pixels.
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(space, 0, 0, 0);
            }
        }
    }
}
