package shared.app.core.ui.tile.content

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.mapping.hasClickableSpans
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Text content of a tile, from one source: a string resource, actual text, a [Spannable], a
 * [Spanned] or a [LiveData]. Make one with [Builder]; the last setter called decides the source.
 */
class TileBuilder private constructor(
    private val stringRes: Int,
    private val text: CharSequence?,
    private val live: LiveData<String>?,
    private val textStyle: Int = R.style.bt_body,
    private val marginTop: Int = 0,
    private val spacing: Int = 0,
    private val textColor: Int = 0
) : TileContent {

    override fun getView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val textView = TextView(context)
        TextViewCompat.setTextAppearance(textView, textStyle)
        if (textColor != 0) textView.setTextColor(ContextCompat.getColor(context, textColor))
        textView.setPadding(0, if (spacing != 0) context.resources.getDimensionPixelSize(spacing) else marginTop, 0, 0)
        when {
            live != null -> live.observe(lifecycleOwner) { textView.text = it }
            text != null -> textView.text = text
            else -> textView.setText(stringRes)
        }
        // Links in spanned text respond to taps; text without links leaves taps to the tile.
        if (textView.text.hasClickableSpans) textView.movementMethod = LinkMovementMethod.getInstance()
        return textView
    }

    class Builder {
        private var stringRes = -1
        private var text: CharSequence? = ""
        private var live: LiveData<String>? = null
        private var textStyle = R.style.bt_body
        private var marginTop = 0
        private var spacing = 0
        private var textColor = 0

        fun setTextStyle(style: Int): Builder = apply { textStyle = style }

        /** The space above the text (pixels). */
        fun setMargins(top: Int = 0): Builder = apply { marginTop = top }

        /** The space above the text: a dimension resource (0: none). */
        fun setSpacing(vSpace: Int): Builder = apply { spacing = vSpace }

        fun setStringRes(stringRes: Int): Builder = apply { this.stringRes = stringRes; text = null; live = null }

        fun setText(stringActual: CharSequence): Builder = apply { text = stringActual; live = null }

        fun setSpannable(stringSpannable: Spannable): Builder = setText(stringSpannable)

        fun setSpanned(stringSpanned: Spanned): Builder = setText(stringSpanned)

        /** The text, under the names the income report's tiles call these by. */
        fun text(stringActual: CharSequence): Builder = setText(stringActual)

        /** The text's colour (a colour resource). */
        fun textColor(colour: Int): Builder = apply { textColor = colour }

        fun bodyTextStyle(style: Int): Builder = setTextStyle(style)

        fun bodySmallTextStyle(style: Int): Builder = setTextStyle(style)

        fun setLive(stringLive: LiveData<String>): Builder = apply { live = stringLive; text = null }

        /** Throws when the source is a string resource that was never given. */
        fun build(): TileBuilder {
            if (text == null && live == null && stringRes < 0) {
                throw RuntimeException("stringRes has not been set")
            }
            return TileBuilder(stringRes, text, live, textStyle, marginTop, spacing, textColor)
        }
    }
}
