package shared.app.core.common.utils.view

import android.view.View

/**
 * Turns a shown/hidden flag into a view visibility.
 */
object VisibilityHelper {

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun visibilityOf(visible: Boolean): Int = toVisibility(visible)
}
