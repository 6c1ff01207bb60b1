package au.gov.welsarix.elvinor.expressplus.services.ddn.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager for the Ddn service that measures its items itself in onMeasure()
 * when not both dimensions are exact.
 */
class DdnLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * Holds the last measured item as [width, height]. measureChild writes it, and the values are
     * reused when measuring is skipped or an index is beyond the state's item count.
     */
    private val cachedSizes = IntArray(2)

    private var defaultItemSize = 100
    /**
     * When *true*, items are not measured in onMeasure().
     */
    private var skipMeasure: Boolean = false

    /**
     * Seeds the cache only while both entries are zero. For vertical, a 300 px wide spec starts as
     * 300 x defaultItemSize, i.e. 300 x 100.
     */
    private fun initCachedSizes(width: Int, height: Int, vertical: Boolean) {
        if (cachedSizes[0] == 0 && cachedSizes[1] == 0) {
            if (vertical) {
                cachedSizes[0] = width
                cachedSizes[1] = this.defaultItemSize
            } else {
                cachedSizes[0] = this.defaultItemSize
                cachedSizes[1] = height
            }
        }
    }

    /**
     * Called for an item index beyond the state's item count. Use this to add fall-back functionality.
     * @param index The index of the missing item.
     */
    private fun onMissingItem(index: Int) {
        // optional
    }

    private fun measureChild(
        recycler: RecyclerView.Recycler, position: Int, widthSpec: Int,
        heightSpec: Int, dimensions: IntArray?
    ) {
        val view = recycler.getViewForPosition(position)
        val p = view.layoutParams as RecyclerView.LayoutParams
        val hPadding = paddingLeft + paddingRight
        val hMargin = p.leftMargin + p.rightMargin
        val hPaddingMargin = hPadding + hMargin
        val vPadding = paddingTop + paddingBottom
        val vMargin = p.topMargin + p.bottomMargin
        val vPaddingMargin = vPadding + vMargin
        val hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view)
        val vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view)
        val childWidthSpec = getChildMeasureSpec(
            View.MeasureSpec.getSize(widthSpec),
            View.MeasureSpec.getMode(widthSpec), hPaddingMargin + hDecoration,
            p.width, canScrollHorizontally()
        )
        val childHeightSpec = getChildMeasureSpec(
            View.MeasureSpec.getSize(heightSpec),
            View.MeasureSpec.getMode(heightSpec), vPaddingMargin + vDecoration,
            p.height, canScrollVertically()
        )
        view.measure(childWidthSpec, childHeightSpec)
        // Margins are added back because the decorated measured size includes decorations but not
        // margins.
        dimensions?.set(0, getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin)
        dimensions?.set(1, getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin)
        // The view goes back to the recycler so the later layout pass can reuse it.
        recycler.recycleView(view)
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        val widthExact = widthMode == View.MeasureSpec.EXACTLY
        val heightExact = heightMode == View.MeasureSpec.EXACTLY

        // Always use one of these unspecified modes: we will handle the layout
        val unspecified = makeUnspecifiedSpec()

        // If both sizes are exact we know the final size, so skip our own measuring
        if (widthExact && heightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        val vertical = this.orientation == RecyclerView.VERTICAL
        // First, we can initialize some default size
        initCachedSizes(widthSize, heightSize, vertical)

        // We need to clear the recycler, so we know we will be adding all views fresh
        recycler.clear()
        // Keep track of the sizes
        // Note that fixed size views may have incorrect initial dimensions, so we measure
        // always first
        val stateItemCount = state.itemCount
        var size = 0
        var otherDimension = 0

        val layoutItemCount = this.itemCount

        // Iterate over the items until the layout space is filled
        var i = 0
        while (i < layoutItemCount) {
            // Measure either to the right until we fill up all space (horizontal)
            // or down until we fill up all space (vertical)
            if (vertical) {
                // Measure the view size, unspecified in the scroll direction
                if (!skipMeasure) {
                    if (i < stateItemCount)
                        measureChild(recycler, i, widthSpec, unspecified, cachedSizes)
                    else
                        onMissingItem(i)
                }
                // Each item adds the current cached height. An unmeasured item repeats the
                // previous item's size.
                size += cachedSizes[1]
                // The cross-axis size comes only from the first item.
                if (i == 0) otherDimension = cachedSizes[0]
                // With items of 100 and a height of 250 the loop stops after the third item (300).
                // An UNSPECIFIED spec usually reports size 0, which stops after the first item.
                if (size >= heightSize) break
            } else {
                // Measure the view size, unspecified in the scroll direction
                if (!skipMeasure) {
                    if (i < stateItemCount)
                        measureChild(recycler, i, unspecified, heightSpec, cachedSizes)
                    else
                        onMissingItem(i)
                }

                size += cachedSizes[0]
                if (i == 0) otherDimension = cachedSizes[1]
                if (size >= widthSize) break
            }
            i++
        }
        // This size is set here only when the items fall short of the available space. Otherwise
        // the superclass measures normally.
        if ((vertical && size < heightSize) || (!vertical && size < widthSize)) {
            // The measured size is smaller than layout size
            // add padding if set
            val width = if (widthExact)
                widthSize
            else
                (if (vertical) otherDimension else size) + (paddingLeft + paddingRight)
            val height = if (heightExact)
                heightSize
            else
                (if (vertical) size else otherDimension) + (paddingTop + paddingBottom)

            setMeasuredDimension(width, height)
        } else {
            // Measured size is large enough, use the super onMeasure to layout all
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    override fun setOrientation(orientation: Int) {
        // We have changed orientation, we need to reset our sizes
        if (this.orientation != orientation) {
            // Cached sizes belong to one axis, so zeroing them lets initCachedSizes seed them
            // again for the new orientation.
            cachedSizes[0] = 0
            cachedSizes[1] = 0
        }
        super.setOrientation(orientation)
    }

    companion object {
        fun makeUnspecifiedSpec(): Int {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
    }
}
