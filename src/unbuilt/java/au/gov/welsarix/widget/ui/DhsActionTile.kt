package au.gov.welsarix.widget.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import au.gov.welsarix.widget.models.DhsActionTileViewModel
import shared.app.core.design.res.ColourResources
import shared.app.core.design.res.IdResources
import shared.app.core.design.res.LayoutIds
import shared.app.core.design.res.NotificationIcons
import shared.app.core.design.res.Styleables
import shared.app.core.ui.util.ContextUtils

/**
 * A clickable tile with an optional coloured stripe on its start side, a content area and an
 * optional 'chevron' on its end side.
 *
 * @constructor also sets the various attributes into [View]s in this class, as required.
 */
class DhsActionTile internal constructor(
        context: Context,
        attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Edit this with [setShowStripe].
    private var showStripe = false
    /**
     * This starts false, but the attribute read below defaults to true when it is absent.
     */
    private var showChevron = false
    private var onClickAction: (() -> Unit)? = null

    // The coloured stripe on the start side of the tile.
    private val stripe: View
    private val chevron: View
    private val contentLayout: LinearLayout

    // The colour of the tile stripe read from the attributes.
    private var stripeColour: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(NotificationIcons.action_tile_background)

        val backgroundColor = ContextUtils.getColour(context, ColourResources.stripe_default)
        // recycle sits in finally so the TypedArray is released even if a read throws.
        with(context.theme.obtainStyledAttributes(attrs, Styleables.DhsActionTile, 0, 0)) {
            try {
                showStripe = getBoolean(Styleables.DhsActionTile_showStripe, false)
                stripeColour = getColor(Styleables.DhsActionTile_stripeColour, backgroundColor)
                showChevron = getBoolean(Styleables.DhsActionTile_showChevron, true)
            } finally {
                recycle()
            }
        }

        // With attachToRoot true, the returned view is this tile, and the finds below search its
        // inflated children.
        val view = LayoutInflater.from(context).inflate(LayoutIds.action_tile, this, true)

        stripe = view.findViewById(IdResources.v_stripe)
        if (this.showStripe) {
            stripe.visibility = View.VISIBLE
            // The stripe background from the layout must be a GradientDrawable, or this cast
            // throws.
            val mDrawable = stripe.background as GradientDrawable
            mDrawable.setColor(this.stripeColour)
        } else {
            // INVISIBLE keeps the stripe's space, so the content does not shift when it is hidden.
            stripe.visibility = View.INVISIBLE
        }

        chevron = view.findViewById(IdResources.iv_chevron)
        if (this.showChevron) {
            chevron.visibility = View.VISIBLE
        } else {
            chevron.visibility = View.INVISIBLE
        }

        contentLayout = view.findViewById(IdResources.ll_content)

        // onClickAction is read at click time, so a later setContent takes effect without
        // registering again.
        setOnClickListener { onClickAction?.invoke() }
    }

    /**
     * Binds this tile to a view model: its click action, stripe, chevron and content views.
     *
     * @param tileViewModel the ViewModel class to set the view to, or null to do nothing.
     */
    fun setContent(tileViewModel: DhsActionTileViewModel?) {
        tileViewModel ?: return

        onClickAction = tileViewModel.clickListener

        // Each call registers new observers on the owner. Here loading drives stripe visibility,
        // visible drives the chevron and enabled state, and count drives the stripe colour
        // resource.
        tileViewModel.loading.observe(tileViewModel.lifecycleOwner, Observer(::setShowStripe))
        tileViewModel.visible.observe(tileViewModel.lifecycleOwner, Observer(::setShowChevron))
        tileViewModel.count.observe(tileViewModel.lifecycleOwner, Observer(::setStripeColour))
        tileViewModel.views.observe(tileViewModel.lifecycleOwner, Observer { views ->
            contentLayout.removeAllViews()
            // Old views are removed first, so a null list leaves the content empty.
            views?.forEach { content ->
                contentLayout
                        .addView(content.getView(context, tileViewModel.lifecycleOwner))
            }
            // requestLayout is needed because the children, and so the measured size, have
            // changed.
            this@DhsActionTile.invalidate()
            this@DhsActionTile.requestLayout()
        })
    }

    /**
     * Make [chevron] disappear or not, and enable or disable the tile along with it.
     *
     * @param show whether to show [chevron] and enable the tile.
     * @see [setShowStripe] and [setStripeColour].
     */
    fun setShowChevron(show: Boolean) {
        // Because of this early return, isEnabled only changes when the value differs from the
        // current state.
        if (show == this.showChevron) return
        this.showChevron = show
        // The tile is disabled whenever the chevron is hidden.
        isEnabled = show
        chevron.visibility = if (show) View.VISIBLE else View.INVISIBLE
        invalidate()
    }

    /**
     * Make [stripe] disappear or not.
     *
     * @param show whether to show [stripe] or not.
     * @see [setShowChevron] and [setStripeColour].
     */
    fun setShowStripe(show: Boolean) {
        if (show == this.showStripe) return
        this.showStripe = show
        stripe.visibility = if (show) View.VISIBLE else View.INVISIBLE
        invalidate()
    }

    /**
     * Repaints [stripe] using a colour resolved from the context.
     *
     * @param colour the colour resource to resolve; `0` is ignored.
     * @see [setShowChevron] and [setShowStripe].
     */
    fun setStripeColour(colour: Int) {
        // 0 is never a valid resource id. This takes a colour resource, whereas the attribute read
        // in init gives a resolved colour.
        if (colour == 0) {
            return
        }

        val backgroundColour = ContextUtils.getColour(context, colour)
        val background = stripe.background as GradientDrawable
        background.setColor(backgroundColour)
        invalidate()
    }
}
