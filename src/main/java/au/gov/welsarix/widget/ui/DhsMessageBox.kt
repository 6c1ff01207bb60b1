package au.gov.welsarix.widget.ui

import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import shared.app.core.design.res.ColourResources
import shared.app.core.design.res.IdResources
import shared.app.core.design.res.LayoutIds
import shared.app.core.design.res.NotificationIcons
import shared.app.core.design.res.Styleables
import app.shared.core.ui.utils.ContextUtils
import shared.app.core.ui.tile.content.TileBuilder
import shared.app.core.ui.tile.content.TileContent

/**
 * A box with a coloured stripe on its start side and a content area, usually holding a message.
 * See [setMessageBoxText] to set the text.
 *
 * @param context the context of the view.
 * @param attrs may give the stripe colour and the initial text of the message.
 */
class DhsMessageBox internal constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val stripe: View
    private val contentFrame: FrameLayout

    private var stripeColour: Int = 0

    init {
        orientation = HORIZONTAL
        val backgroundColor = ContextUtils.getColour(context, ColourResources.stripe_default)

        var tileText = ""
        with (context.theme.obtainStyledAttributes(attrs, Styleables.DhsMessageBox, 0, 0)) {
            try {
                stripeColour = getColor(Styleables.DhsMessageBox_stripeColour, backgroundColor)
                // getString returns null when the attribute is absent, which leaves the text
                // empty.
                tileText = getString(Styleables.DhsMessageBox_text) ?: ""
            } finally {
                recycle()
            }
        }

        val view = LayoutInflater.from(context).inflate(LayoutIds.message_box, this, true)
        // With attachToRoot true, the inflated view is this box, so the background goes on the box
        // itself.
        ViewCompat.setBackground(view, ContextCompat.getDrawable(context, NotificationIcons.message_box_background))

        this.stripe = view.findViewById(IdResources.v_stripe)
        // The attribute value is already a colour, so it is set directly without resolving a
        // resource.
        this.stripe.setBackgroundColor(this.stripeColour)
        this.contentFrame = view.findViewById(IdResources.fl_content)

        // This needs a LifecycleOwner reachable from the context. Without one, the text is
        // silently not shown.
        if (tileText.isNotEmpty()) {
            setMessageBoxText(tileText)
        }
    }

    // Walks the context wrappers until a LifecycleOwner is found, or returns null.
    private fun getLifecycleOwner(): LifecycleOwner? {
        var context: Context? = getContext()

        // The context itself is checked first. The loop then unwraps ContextWrapper layers and
        // stops once a context is not a wrapper, which yields null.
        var pastLifecycle = context is LifecycleOwner
        while (!pastLifecycle && context != null) {
            context = (context as? ContextWrapper)?.baseContext
            pastLifecycle = context is LifecycleOwner
        }

        // pastLifecycle is true only when context is a LifecycleOwner, so the cast holds.
        return if (pastLifecycle) context as LifecycleOwner else null
    }

    fun showContent(newContent: TileContent, lifecycleOwner: LifecycleOwner) {
        // Previous content is replaced, so the frame holds one child at a time.
        contentFrame.removeAllViews()
        contentFrame.addView(newContent.getView(context, lifecycleOwner))
    }

    fun setContent(newContent: TileContent) {
        // Without an owner nothing changes, and the previous content stays shown.
        getLifecycleOwner()?.let {lifecycleOwner ->
            showContent(newContent, lifecycleOwner)
        }
    }

    /**
     * Sets the text of the message box from a string resource.
     */
    fun setMessageBoxText(stringRes: Int) {
        val builder = TileBuilder.Builder()
        builder.setStringRes(stringRes)
        setContent(builder.build())
    }

    fun setStripeColour(colour: Int) {
        if (colour == 0) {
            return
        }

        // Unlike the attribute in init, colour here is a resource id resolved through the context.
        val backgroundColour = ContextUtils.getColour(context, colour)
        stripe.setBackgroundColor(backgroundColour)
        invalidate()
    }

    /**
     * Sets the text of the message box from actual text.
     */
    fun setMessageBoxText(stringActual: String) {
        val builder = TileBuilder.Builder()
        builder.setText(stringActual)
        setContent(builder.build())
    }

    /**
     * Sets the text of the message box from a [Spannable].
     */
    fun setMessageBoxText(stringSpannable: Spannable) {
        val builder = TileBuilder.Builder()
        builder.setSpannable(stringSpannable)
        setContent(builder.build())
    }

    /**
     * Sets the text of the message box from a [Spanned].
     */
    fun setMessageBoxText(stringSpanned: Spanned) {
        val builder = TileBuilder.Builder()
        builder.setSpanned(stringSpanned)
        setContent(builder.build())
    }

    /**
     * Sets the text of the message box from a [LiveData].
     */
    fun setMessageBoxText(stringLive: LiveData<String>) {
        val builder = TileBuilder.Builder()
        builder.setLive(stringLive)
        setContent(builder.build())
    }
}
