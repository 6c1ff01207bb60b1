/*
 * A horizontal tile view that reads stripe, chevron and border options from XML attributes,
 * inflates its layout, and can then be driven by a view model. setContent observes the model's
 * LiveData values to toggle those options and to rebuild the tile's content children. Clicking
 * anywhere on the tile forwards to the model's onClick. mainDispatcher must be assigned before
 * setContent is called, because the observers are registered in a coroutine launched on it.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.ActionTileContent
import au.gov.welsarix.centrelinkexpressplus.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import resources.StyleableIds
import shared.app.core.ui.tile.content.TileContent

class DhsActionTile : DhsActionTileBase {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Used only when attribute index 4 is absent; it is already a colour value, not a resource
        // id.
        val defaultStripeColour = context.resolveColour(R.color.bt_elvinor_blue)
        // The numbers are attribute indexes within StyleableIds.DhsActionTile. recycle runs in
        // finally so the TypedArray is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.DhsActionTile, 0, 0).run {
            try {
                // If not set, default to no stripe.
                showStripe = getBoolean(3, false)
                stripeColour = getColor(4, defaultStripeColour)
                // If not set, default to showing the chevron.
                showChevron = getBoolean(2, true)
                // If not set, default to showing the border.
                showBorder = getBoolean(1, true)
            } finally {
                recycle()
            }
        }
        if (showBorder) {
            setBackgroundResource(R.drawable.dhs_action_tile_background)
        }
        // With attachToRoot true, inflate returns this tile itself, so the findViewById calls
        // below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.dhs_action_tile, this, true)
        stripeView = view.findViewById(R.id.v_stripe)
        if (!showStripe) {
            // INVISIBLE keeps the stripe's width in the layout, so content does not shift when it
            // is toggled.
            stripeView.visibility = View.INVISIBLE
        } else {
            // The background is mutated before recolouring so the new colour stays on this view's
            // drawable and not on others built from the same resource. It must be a
            // GradientDrawable, or the cast throws.
            stripeView.visibility = View.VISIBLE
            (stripeView.background.mutate() as GradientDrawable).setColor(stripeColour)
        }
        chevronView = view.findViewById(R.id.iv_chevron)
        if (!showChevron) {
            chevronView.visibility = View.INVISIBLE
        } else {
            chevronView.visibility = View.VISIBLE
        }
        contentLayout = view.findViewById(R.id.ll_content)
        // The whole tile is the click target; nothing happens until setContent supplies
        // onChevronClick.
        setOnClickListener { invokeOnClick() }
    }

    private var showBorder: Boolean = false

    private var showStripe: Boolean = false

    private var stripeColour: Int = 0

    private var showChevron: Boolean = false

    private val stripeView: View

    private val chevronView: View

    private val contentLayout: LinearLayout

    private var onChevronClick: (() -> Unit)? = null

    private fun invokeOnClick() {
        onChevronClick?.invoke()
    }

    fun setShowChevron(show: Boolean) {
        // Repeated values are ignored. Hiding the chevron also disables the tile, and showing it
        // enables the tile again.
        if (show == showChevron) return
        showChevron = show
        isEnabled = show
        chevronView.visibility = if (showChevron) View.VISIBLE else View.INVISIBLE
        invalidate()
    }

    /**
     * Must be set before setContent; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    fun setContent(model: DhsActionTileViewModel?) {
        // A null model is ignored, and any previously set click handler and observers stay in
        // place.
        if (model == null) return
        onChevronClick = model.onClick
        // LiveData.observe must be called on the main thread. Every observer is bound to
        // lifecycleOwner, so it stops with that lifecycle.
        model.lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            model.showStripe.observe(model.lifecycleOwner, ::setShowStripe)
            model.showChevron.observe(model.lifecycleOwner, ::setShowChevron)
            model.stripeColour.observe(model.lifecycleOwner, ::setStripeColour)
            model.showBorder.observe(model.lifecycleOwner, ::setShowBorder)
            // content and tileViews both clear contentLayout, so the most recent emission from
            // either replaces the other's children.
            model.content.observe(model.lifecycleOwner) { value -> renderContent(model, value) }
            model.tileViews.observe(model.lifecycleOwner) { value -> renderViews(model, value) }
        }
    }

    private fun renderContent(model: DhsActionTileViewModel, value: List<ActionTileContent>?) {
        // A null list leaves the content area empty.
        contentLayout.removeAllViews()
        value?.let { items -> items.forEach { contentLayout.addView(it.createView(context, model.lifecycleOwner)) } }
        invalidate()
        requestLayout()
    }

    /** Tile contents added with addViews: each gives its own view. */
    private fun renderViews(model: DhsActionTileViewModel, value: List<TileContent>) {
        contentLayout.removeAllViews()
        value.forEach { contentLayout.addView(it.getView(context, model.lifecycleOwner)) }
        requestLayout()
    }

    fun setShowBorder(show: Boolean) {
        if (show == showBorder) return
        showBorder = show
        if (showBorder) {
            setBackgroundResource(R.drawable.dhs_action_tile_background)
        } else {
            // Resource id 0 removes the background entirely.
            setBackgroundResource(0)
        }
    }

    fun setShowStripe(show: Boolean) {
        if (show == showStripe) return
        showStripe = show
        stripeView.visibility = if (showStripe) View.VISIBLE else View.INVISIBLE
        invalidate()
    }

    fun setStripeColour(colour: Int) {
        // Zero is ignored. Any other value goes through resolveColour before use. showStripe and
        // stripeColour are not changed, so a hidden stripe stays hidden.
        if (colour == 0) return
        val resolvedColour = context.resolveColour(colour)
        (stripeView.background.mutate() as GradientDrawable).setColor(resolvedColour)
        invalidate()
    }
}
