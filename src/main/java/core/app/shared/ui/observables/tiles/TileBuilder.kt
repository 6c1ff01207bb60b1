package core.app.shared.ui.observables.tiles

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import shared.app.core.ui.tile.content.TileContent

/**
 * A tile line: its title (plain or rendered markdown) in its text style, with an icon before it in the
 * tint colour, or a stripe of the stripe colour beside it. Made with [Builder].
 */
class TileBuilder private constructor(
    private val title: CharSequence,
    private val icon: Int,
    private val fgTint: Int,
    private val style: Int,
    private val stripeColour: Int
) : TileContent {

    override fun getView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val textView = TextView(context)
        TextViewCompat.setTextAppearance(textView, style)
        textView.text = title
        if (icon != 0) {
            ContextCompat.getDrawable(context, icon)?.mutate()?.let {
                if (fgTint != 0) DrawableCompat.setTint(it, ContextCompat.getColor(context, fgTint))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
        } else if (stripeColour != 0) {
            val width = (4 * context.resources.displayMetrics.density).toInt()
            val stripe = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, stripeColour))
                setSize(width, width * 6)
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(stripe, null, null, null)
            textView.compoundDrawablePadding = width * 2
        }
        return textView
    }

    class Builder {
        private var title: CharSequence = ""
        private var icon = 0
        private var fgTint = 0
        private var style = R.style.bt_body
        private var stripeColour = 0

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun title(title: CharSequence) = setTitle(title)

        fun text(text: CharSequence) = setTitle(text)

        fun setMarkdown(markdown: CharSequence) = setTitle(markdown)

        fun setIcon(icon: Int) = apply { this.icon = icon }

        fun setTint(fgTint: Int) = apply { this.fgTint = fgTint }

        fun style(style: Int) = apply { this.style = style }

        fun setStripeColour(colour: Int) = apply { this.stripeColour = colour }

        fun build() = TileBuilder(title, icon, fgTint, style, stripeColour)
    }
}
