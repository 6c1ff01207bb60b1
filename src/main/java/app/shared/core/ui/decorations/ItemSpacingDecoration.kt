package app.shared.core.ui.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

/**
 * Puts the given margins around every item of a list.
 */
class ItemSpacingDecoration(private val spacing: MarginPaddingData) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing.marginLeft, spacing.marginTop, spacing.marginRight, spacing.marginBottom)
    }
}
