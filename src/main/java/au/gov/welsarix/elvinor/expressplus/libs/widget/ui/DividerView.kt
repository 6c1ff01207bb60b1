package au.gov.welsarix.elvinor.expressplus.libs.widget.ui

import android.content.Context
import android.view.View
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A plain line between the tiles of a list, in the tiles' border colour.
 */
class DividerView(context: Context) : View(context) {
    init {
        setBackgroundColor(context.getColor(R.color.tile_divider))
    }
}
