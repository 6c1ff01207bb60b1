package au.gov.welsarix.elvinor.tasks.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
public class NonScrollListView extends ListView
{

    public NonScrollListView(Context context)
    {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Make a new Height Tag, which essentially expands the list to let you see all the listview contents
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Set the height according to the new spec
        super.onMeasure(widthMeasureSpec, expandSpec);
        // Get the height measured and apply it to the parents layout params
        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params already set. The height is overwritten on every measure.
        params.height = getMeasuredHeight();
    }
}
