/*
 * Sizes a LinearLayoutManager to its content when a side is not fixed. onMeasure borrows items one
 * at a time through measureChild and sums their sizes along the orientation until the sum reaches
 * the available size. It then either sets a wrapped size or defers to the superclass. The
 * measuredSizes array is shared by every step: cacheMeasuredSizes seeds it, measureChild
 * overwrites it for each item, and setOrientation clears it so that the next measure seeds it
 * again.
 */
package au.gov.welsarix.elvinor.ddn.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DdnLinearLayoutManager extends LinearLayoutManager
{
	/**
	 * Index 0 holds a width and index 1 a height, both including margins. After a measure it keeps
	 * the last measured item, and that size is what gets counted for any item that is not
	 * measured.
	 */
	public final int[] measuredSizes = new int[2];

	/**
	 * When true, no item is measured and every counted item adds the same cached size.
	 */
	public boolean skipMeasure;
	/**
	 * Size used along the orientation axis when measuredSizes is seeded from zero.
	 */
	public int defaultItemSize = 100;

	public DdnLinearLayoutManager(Context context)
	{
		super(context);
	}

	/**
	 * A zero-size UNSPECIFIED spec, so a child picks its own size along the scroll axis.
	 */
	public static int unspecifiedSpec()
	{
		return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}

	/**
	 * Seeds only while both entries are zero, so a size left by an earlier measureChild survives.
	 * A vertical layout keeps the given width and uses defaultItemSize as the height; for example,
	 * width 720 gives {720, 100}.
	 */
	public final void cacheMeasuredSizes(int widthSize, int heightSize, boolean vertical)
	{
		if ((measuredSizes[0] == 0) && (measuredSizes[1] == 0))
		{
			if (vertical)
			{
				measuredSizes[0] = widthSize;
				measuredSizes[1] = defaultItemSize;
			}
			else
			{
				measuredSizes[0] = defaultItemSize;
				measuredSizes[1] = heightSize;
			}
		}
	}

	/**
	 * Binds the item at position i and measures it with padding, margins and decorations taken
	 * from the parent spec. It writes the decorated size plus margins into measuredDimensions,
	 * then hands the view back to the recycler.
	 */
	public final void measureChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimensions)
	{
		View view = recycler.getViewForPosition(i);
		RecyclerView.LayoutParams param = ((RecyclerView.LayoutParams) view.getLayoutParams());

		int leftInset = getPaddingLeft() + getPaddingRight();
		// Holds the top plus bottom padding, the vertical counterpart of leftInset.
		int rightInset = getPaddingTop() + getPaddingBottom();
		int hInsets = param.leftMargin + param.rightMargin;
		int vInsets = param.topMargin + param.bottomMargin;
		int hDecorations = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
		int vDecorations = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

		view.measure(
				RecyclerView.LayoutManager.getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec), leftInset + hInsets + hDecorations, param.width, canScrollHorizontally()),
				RecyclerView.LayoutManager.getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getMode(heightSpec), rightInset + vInsets + vDecorations, param.height, canScrollVertically())
		);

		measuredDimensions[0] = getDecoratedMeasuredWidth(view) + param.leftMargin + param.rightMargin;
		measuredDimensions[1] = getDecoratedMeasuredHeight(view) + param.bottomMargin + param.topMargin;

		// The view is only borrowed for its size, so it goes back to the recycler rather than
		// staying in the layout.
		recycler.recycleView(view);
	}

	/** {@inheritDoc} */
	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
	{
		int widthMode = View.MeasureSpec.getMode(widthSpec);
		int heightMode = View.MeasureSpec.getMode(heightSpec);
		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);

		boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
		boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
		int spec = unspecifiedSpec();

		// With both sides fixed there is nothing to wrap, so the superclass measures as usual.
		if (exactWidth && exactHeight)
		{
			super.onMeasure(recycler, state, widthSpec, heightSpec);
			return;
		}

		boolean vertical = getOrientation() == RecyclerView.VERTICAL;
		// Seeding before the loop gives skipMeasure and unmeasured positions a nonzero size to
		// add.
		cacheMeasuredSizes(widthSize, heightSize, vertical);
		// Empties the recycler's scrap and cached views before items are borrowed for measuring.
		recycler.clear();

		int itemCount = state.getItemCount();
		int adapterCount = getItemCount();
		int width = 0;
		int height = 0;

		// adapterCount can exceed the state's itemCount. Positions past itemCount are not measured
		// and reuse whatever size is left in measuredSizes.
		for (int i = 0; i < adapterCount; ++i)
		{
			if (vertical)
			{
				if (!skipMeasure)
				{
					if (i < itemCount)
					{
						measureChild(recycler, i, widthSpec, spec, measuredSizes);
					}
					else
					{
						onMissingItem(i);
					}
				}

				height += measuredSizes[1];
				if (i == 0)
				{
					// The cross-axis size comes from the first item only.
					width = measuredSizes[0];
				}

				// Stops once the items fill the available height; a height size of 0 ends the loop
				// after the first item.
				if (height >= heightSize)
				{
					break;
				}
			}
			else
			{
				if (!skipMeasure)
				{
					if (i < itemCount)
					{
						measureChild(recycler, i, spec, heightSpec, measuredSizes);
					}
					else
					{
						onMissingItem(i);
					}
				}

				width += measuredSizes[0];
				if (i == 0)
				{
					height = measuredSizes[1];
				}

				if (width >= widthSize)
				{
					break;
				}
			}
		}

		// Only content smaller than the available space is wrapped. For example, a vertical layout
		// with height 500, three items of 100 and padding 16 gets 316; reaching 500 goes to the
		// superclass instead. A side with an exact spec keeps its spec size.
		if (((vertical && (height < heightSize)) || (!vertical && (width < widthSize))))
		{
			int measuredWidth = exactWidth ? widthSize : width + (getPaddingLeft() + getPaddingRight());
			int measuredHeight = exactHeight ? heightSize : height + (getPaddingTop() + getPaddingBottom());
			setMeasuredDimension(measuredWidth, measuredHeight);
		}
		else
		{
			super.onMeasure(recycler, state, widthSpec, heightSpec);
		}
	}

	@Override
	public void setOrientation(int orientation)
	{
		// measuredSizes is null if this runs from the superclass constructor, before field
		// initializers. A real change of orientation clears the cache, so the next onMeasure seeds
		// it for the new axis.
		if ((measuredSizes != null) && getOrientation() != orientation)
		{
			measuredSizes[0] = 0;
			measuredSizes[1] = 0;
		}

		super.setOrientation(orientation);
	}

	// No-op hook for positions beyond the state's item count.
	public final void onMissingItem(int i)
	{
	}
}
