/*
 * Draws a divider drawable under the attached child views of a RecyclerView, spanning its width
 * inside the left and right padding; includeLastItem decides whether the last attached child also
 * gets one.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R

class BtDividerDecoration(context: Context, private val includeLastItem: Boolean) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, R.drawable.bt_divider)

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val start = parent.paddingLeft
        val end = parent.width - parent.paddingRight
        // This is the last loop index: with 3 children it is 2 when includeLastItem is true and 1
        // when false, and fewer children can make it negative, so nothing is drawn.
        val count  = parent.childCount - if (includeLastItem) { 1 } else { 2 }
        if (count >= 0) {
            for (i in 0..count) {
                val child = parent.getChildAt(i)
                val bottom = child.bottom + (
                        (child.layoutParams as RecyclerView.LayoutParams)
                            .bottomMargin)
                divider?.setBounds(start, bottom,
                    end, bottom + (divider?.intrinsicHeight ?: 0))
                divider?.draw(canvas)
            }
        }
    }
}
