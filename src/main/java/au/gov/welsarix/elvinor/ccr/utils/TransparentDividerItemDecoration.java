/*
 * Adds a fixed empty gap between RecyclerView items. The gap sits before each item except the
 * first: along the top in vertical lists, or on the left in horizontal ones.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TransparentDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean verticalOrientation = true;

    public TransparentDividerItemDecoration(int space, boolean verticalOrientation) {
        this.space = space;
        this.verticalOrientation = verticalOrientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //TODO: Handle the bottom and the end of the list
        if (parent.getChildAdapterPosition(view) != 0) {
            if (verticalOrientation) {
                // With a space of 16, item 0 gets no offset and every later item is pushed 16 px
                // away. A list of n items therefore gets n-1 gaps.
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(space, 0, 0, 0);
            }
        }
    }
}
