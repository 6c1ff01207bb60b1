package app.core.common.ui

import android.view.View
import android.view.ViewGroup

/** Space (the dimension [dimenId]) above and below a view: inside it, or as its margins. */
class ViewSpacing(private val dimenId: Int) {

    fun applyTo(view: View) {
        val space = view.resources.getDimensionPixelSize(dimenId)
        view.setPadding(view.paddingLeft, space, view.paddingRight, space)
    }

    fun applyMargin(view: View) {
        val space = view.resources.getDimensionPixelSize(dimenId)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = space
            it.bottomMargin = space
            view.layoutParams = it
        }
    }
}
