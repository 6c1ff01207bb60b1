package lib.common.base.ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource that is painted on a view as its background.
 */
data class ColourRes(@ColorRes val id: Int) {

    fun bindTo(view: View) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, id))
    }
}
