package bindingutils

import android.view.View

/**
 * Turns a shown/hidden flag into a view visibility: VISIBLE when shown, GONE otherwise.
 */
object VisibilityConverter {

    /** The same converter, for callers that reach it through an instance. */
    val instance: VisibilityConverter
        get() = this

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun convert(visible: Boolean): Int = toVisibility(visible)
}
