package au.gov.welsarix.elvinor.advances.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.shared.core.modules.advances.Styleables;

/**
 * A special list view that will resize itself to show all of its children.  This list view is
 * typically placed inside a ScrollView when the number of children it should contain is
 * unknown.  List views use optimizations like view recycling to enhance performance for
 * large lists, so it is generally discouraged to place a list view with unknown children within
 * a scroll view.  However, for small lists that aren't too unwieldy, this view can be very
 * useful for ensuring that ALL list items are visible, without consuming optimizations
 * offered by View.java.
 */
public class AdvListViewShowingAllChildren extends ListView
{

    public int extraHeight = 0;

    /**
     * Constructor for using list view inside a normal scroll view or any other view such
     * as a frame layout or a linear layout.
     *
     * @param context
     *         context
     * @param attrs
     *         xml attributes, this constructor is only expecting attributes listed in this class
     */
    public AdvListViewShowingAllChildren (Context context, AttributeSet attrs)
    {
        // Passing the list view style attribute keeps the theme's default list styling, while the
        // XML attributes and the view's theme supply extraHeight.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    /**
     * Constructor for using list view inside a normal scroll view or any other view such
     * as a frame layout or a linear layout.
     *
     * @param context
     *         context
     * @param attrs
     *         xml attributes, this constructor is only expecting attributes listed in this class
     * @param defStyleAttr
     *         style attr
     */
    public AdvListViewShowingAllChildren (Context context, AttributeSet attrs,
                                          int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (attrs != null)
        {
            // Only read when inflated from XML; without attributes, extraHeight stays 0 unless set
            // directly on the field.
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, Styleables.listViewShowingAllChildren,
                                            defStyleAttr, 0);

            try
            {
                extraHeight =
                        typedArray.getDimensionPixelSize(Styleables.listViewShowingAllChildrenExtraHeight,
                                                         0);
            }
            finally
            {
                // TypedArrays are pooled by the framework, so the array is recycled in a finally
                // block even if reading the dimension throws.
                typedArray.recycle();
            }
        }

        // The list is sized to hold every row, so the window should not shrink it as a scroll
        // container when the soft keyboard resizes the layout.
        setScrollContainer(false);
    }

    @Override
    public void setAdapter (ListAdapter adapter)
    {
        // Every new adapter re-measures the list so its height matches the new item count.
        super.setAdapter(adapter);

        sizeToChildren();
    }

    /**
     * Resizes the containing list so it can full display all of its items.
     */
    public void sizeToChildren ()
    {
        // Get view adapter.
        ListAdapter listAdapter = getAdapter();

        // Calculate entire height by providing a view and adding up all heights.
        int totalHeight = 0;
        int end = listAdapter == null ? 0 : listAdapter.getCount();
        for (int i = 0; i < end; ++i)
        {
            // Passing null as the convert view builds a fresh row for each position, so no
            // recycled row can report a stale height.
            View listItem = listAdapter.getView(i, null, this);
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            listItem.measure(w, h);

            int childHeight = listItem.getMeasuredHeight();
            Logger.tag("ListViewShowingAllChildren").debug("Height of child " + i,
                                                           String.valueOf(childHeight));
            totalHeight += childHeight;
        }

        // Add space for dividers.  If this is not added in, there will be minimal scrolling.
        if (end > 0)
        {
            // There are end - 1 dividers between end rows. With 3 rows of 48px and a 2px divider,
            // the height is 144 + 4 = 148 before extraHeight.
            totalHeight += (getDividerHeight() * (end - 1));
        }

        // Zero or negative values add nothing; 10px on top of the 148px example gives 158.
        if (extraHeight > 0)
        {
            totalHeight += extraHeight;
        }

        // Resize list to full height.
        ViewGroup.LayoutParams params = getLayoutParams();
        // The computed height replaces whatever height the layout params held, including
        // wrap_content or match_parent.
        params.height = totalHeight;

        setLayoutParams(params);
        requestLayout();
    }
}
