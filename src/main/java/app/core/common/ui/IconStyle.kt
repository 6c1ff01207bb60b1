package app.core.common.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The icon of a dialog: drawn as the background of the icon view, or, where the layout has no
 * icon view, at the start of the title.
 */
class IconStyle(@DrawableRes val iconRes: Int) {

    fun style(view: View) {
        view.setBackgroundResource(iconRes)
    }

    fun applyTo(title: TextView) {
        val hasIconView = (title.rootView.findViewById<View>(app.core.common.design.res.IdResources.dialogIcon)) != null
        if (!hasIconView) {
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }
}
