/*
 * A ListView that sets its own layout height to the total of all rows, plus dividers and
 * extraHeight, so every row shows without the list scrolling itself. The height is recomputed when
 * an adapter is set, when the view is reattached, and after each data change through a
 * DataSetObserver. The observer is registered only while the view is attached, which
 * observerRegistered tracks.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import shared.app.common.ui.res.ParallaxStyleables;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public class ListViewShowingAllChildren extends ListView {
    /**
     * Pixels added to the summed row height, from the extraHeight attribute; 0 adds nothing.
     */
    public int extraHeight;
    private DataSetObserver heightObserver;
    private ListAdapter observedAdapter;
    private boolean observerRegistered;

    public ListViewShowingAllChildren(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewShowingAllChildren(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ParallaxStyleables.ListViewShowingAllChildren, defStyle, 0);
            try {
                ta.getDimensionPixelSize(ParallaxStyleables.ListViewShowingAllChildren_bottomPadding, 0);
                extraHeight = ta.getDimensionPixelSize(ParallaxStyleables.ListViewShowingAllChildren_extraHeight, 0);
            } finally {
                ta.recycle();
            }
        }

        // Marked as not a scroll container, so the window does not resize it to make room for a
        // soft keyboard.
        setScrollContainer(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Detaches from the previous adapter first, so its changes stop resizing this list.
        if (observerRegistered) {
            observedAdapter.unregisterDataSetObserver(heightObserver);
            observerRegistered = false;
        }
        observedAdapter = adapter;
        if(adapter != null) {
            heightObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // The recalculation is posted to the view's message queue rather than run
                    // inside the adapter's notify call.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            adjustHeightToChildren();
                        }
                    });
                }

                @Override
                public void onInvalidated() {
                    super.onInvalidated();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            adjustHeightToChildren();
                        }
                    });
                }
            };
            adapter.registerDataSetObserver(heightObserver);
            observerRegistered = true;
        }

        adjustHeightToChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the observer that onDetachedFromWindow removed, and catches up on changes
        // missed while detached.
        if (observedAdapter != null && !observerRegistered) {
            observedAdapter.registerDataSetObserver(heightObserver);
            observerRegistered = true;
            adjustHeightToChildren();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observerRegistered) {
            observedAdapter.unregisterDataSetObserver(heightObserver);
            observerRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    public void adjustHeightToChildren() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        int height = 0;

        int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // Each row is built fresh with no recycled view and measured with no size limit, so
            // its measured height is its natural height.
            View listItem = adapter.getView(i, null, this);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int childHeight = listItem.getMeasuredHeight();
            Logger.tag("ListViewShowingAllChildren").debug("Height of child " + i, String.valueOf(childHeight));

            height += childHeight;
        }

        // n rows have n - 1 dividers between them. Example: 3 rows of 48 px with 1 px dividers and
        // extraHeight 10 give 144 + 2 + 10 = 156 px.
        if (adapterCount > 0) {
            height += (getDividerHeight() * (adapterCount - 1));
        }

        if (extraHeight > 0) {
            height += extraHeight;
        }

        // Writes the total into the layout params as an exact height and asks for a new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);

        requestLayout();
    }
}
