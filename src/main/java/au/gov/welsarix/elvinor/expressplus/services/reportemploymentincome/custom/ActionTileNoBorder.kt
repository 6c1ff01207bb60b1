/*
 * Shows a horizontal tile with an optional coloured stripe, a content area and an optional
 * chevron. init sets the tile up from XML attributes and the inflated layout. setContent then
 * subscribes to the view model's observables on its lifecycleOwner. Each stripe or chevron
 * emission goes through a private setter that ignores repeated values and redraws. Each content
 * emission rebuilds the child views. A tap anywhere on the tile runs the view model's onClick once
 * setContent has stored it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import resources.StyleableIds

class ActionTileNoBorder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Starts with no stripe and a chevron when the attributes are absent. The setters compare new
     * values against these fields.
     */
    private var showStripe: Boolean = false
    @ColorInt
    private var stripeColour: Int = 0
    private var showChevron: Boolean = true
    private val stripeView: View
    private val chevronView: View
    private val contentLayout: LinearLayout
    private var clickAction: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Used as the stripe colour when the XML does not set one.
        @ColorInt
        val defaultColour = context.resolveColour(R.color.bt_elvinor_blue)

        // Indices 2 to 4 must match the attribute order in StyleableIds.DhsActionTile. The
        // finally block returns the TypedArray even if a read throws.
        val styleable =
            context.theme.obtainStyledAttributes(attrs, StyleableIds.DhsActionTile, 0, 0)
        try {
            showStripe = styleable.getBoolean(3, false)
            stripeColour = styleable.getColor(4, defaultColour)

            showChevron = styleable.getBoolean(2, true)

        } finally {
            styleable.recycle()
        }

        // With attachToRoot true the layout's views become children of this tile. The returned
        // view is the tile itself, so the lookups below search its own children.
        val view = LayoutInflater.from(context).inflate(R.layout.dhs_action_tile, this, true)
        stripeView = view.findViewById<View>(R.id.v_stripe)
        // mutate() gives this tile its own drawable state, so colouring it does not change other
        // views that share the same background resource.
        if (showStripe) {
            stripeView.visibility = View.VISIBLE
            (stripeView.background.mutate() as GradientDrawable).setColor(stripeColour)
        } else {
            // INVISIBLE rather than GONE keeps the stripe's space, so the content does not shift
            // when the stripe is hidden.
            stripeView.visibility = View.INVISIBLE
        }

        chevronView = view.findViewById(R.id.iv_chevron)
        if (showChevron) {
            chevronView.visibility = View.VISIBLE
        } else {
            chevronView.visibility = View.INVISIBLE
        }

        contentLayout = view.findViewById<LinearLayout>(R.id.ll_content)

        // Taps do nothing until setContent supplies an action.
        this.setOnClickListener { invokeClickListener(it) }
    }
    private fun invokeClickListener(view: View) {
        if(clickAction != null) {
            clickAction!!.invoke()
        }
    }

    private fun setShowChevron(value: Boolean) {
        // Skips the visibility change and redraw when an observable re-emits the current value.
        if (value == showChevron) {
            return
        }
        showChevron = value
        chevronView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        this.invalidate()
    }

    private fun setShowStripe(value: Boolean) {
        if (value == showStripe) {
            return
        }
        showStripe = value
        stripeView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        this.invalidate()
    }

    private fun setStripeColour(colour: Int) {
        // Zero means no colour, so the stripe keeps whatever colour it already has. Other values
        // pass through resolveColour before they are applied.
        if (colour == 0) {
            return
        }
        // If we are here - we have a valid colour to set
        @ColorInt
        val stripeColour: Int = context.resolveColour(colour)
        (stripeView.background.mutate() as GradientDrawable).setColor(stripeColour)
        this.invalidate()
    }
    /**
     * A null model leaves the tile as it is. Each call registers a new set of observers, so
     * calling it twice with models on the same owner runs both sets.
     */
    fun setContent(actionTileViewModel: DhsActionTileViewModel?) {
        if (actionTileViewModel == null) return

        clickAction = actionTileViewModel.onClick
        actionTileViewModel.showStripe.observe(actionTileViewModel.lifecycleOwner) {
            setShowStripe(it)
        }

        // show / hide chevron
        actionTileViewModel.showChevron.observe(actionTileViewModel.lifecycleOwner) {
            setShowChevron(it)
        }
        // Set stripe background colour
        actionTileViewModel.stripeColour.observe(actionTileViewModel.lifecycleOwner) {
            setStripeColour(it)
        }

        actionTileViewModel.content.observe(actionTileViewModel.lifecycleOwner) {
            // Clearing first means each emission replaces the content rather than adding to it. A
            // null list leaves the area empty.
            contentLayout.removeAllViews()
            it?.forEach {
                contentLayout.addView(it.createView(context, actionTileViewModel.lifecycleOwner))
            }
            this.invalidate()
            // New children can change the tile's size, so a redraw alone is not enough.
            this.requestLayout()
        }
    }
}
