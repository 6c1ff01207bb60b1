package core.app.shared.ui.observables.tiles

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import shared.app.core.ui.tile.content.TileContent

/** A tile line: its title with an icon before it, the icon in the tint colour. Made with [Builder]. */
class TileBuilder private constructor(private val title: CharSequence, private val icon: Int, private val fgTint: Int) : TileContent {

    override fun getView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val textView = TextView(context)
        TextViewCompat.setTextAppearance(textView, R.style.bt_body)
        textView.text = title
        if (icon != 0) {
            ContextCompat.getDrawable(context, icon)?.mutate()?.let {
                if (fgTint != 0) DrawableCompat.setTint(it, ContextCompat.getColor(context, fgTint))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
        }
        return textView
    }

    class Builder {
        private var title: CharSequence = ""
        private var icon = 0
        private var fgTint = 0

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setIcon(icon: Int) = apply { this.icon = icon }

        fun setTint(fgTint: Int) = apply { this.fgTint = fgTint }

        fun build() = TileBuilder(title, icon, fgTint)
    }
}
