package au.gov.welsarix.elvinor.ha.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration that spaces out items vertically or horizontally without drawing a divider
 */
public class TransparentDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Always overwritten by the constructor.
     */
    public boolean verticalOrientation = true;
    public int space;

    /**
     * Constructor
     *
     * @param space space between items in pixels
     */
    public TransparentDividerItemDecoration(int space, boolean verticalOrientation) {
        this.space = space;
        this.verticalOrientation = verticalOrientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Offset every item except the first so the space only falls between items
        int pos = parent.getChildAdapterPosition(view);
        // Only the leading edge gets the space, so none is added before the first item. With space
        // 16 and vertical layout, every later item gets a 16px top offset.
        if (pos !=0) {
            if (verticalOrientation) {
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(space, 0, 0, 0);
            }
        }
    }
}
