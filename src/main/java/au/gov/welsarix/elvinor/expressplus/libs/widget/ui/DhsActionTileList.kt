/*
 * A vertical group with a markdown label above a bordered container of action tiles. The label
 * comes first from an XML attribute and later from the model's header LiveData. setContent also
 * supplies the callback that label interactions are forwarded to. Tiles from the model's tilesLive
 * are placed in the container with a divider between each neighbouring pair.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import resources.StyleableIds

class DhsActionTileList(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val labelView: DhsMarkdownTextView
    private val contentLayout: LinearLayout
    /**
     * Null until setContent, so label callbacks before then do nothing.
     */
    private var labelListener: ((String) -> Unit)? = null

    /**
     * Holds the processed label text that labelView displays.
     */
    private val observable = DhsMarkDownTextViewObservable()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        // Attribute index 0. When it is absent the result is "", which updateLabel ignores,
        // leaving the label as the layout defines it.
        val content = context.theme.obtainStyledAttributes(attrs, StyleableIds.DhsActionTileList, 0, 0).run {
            try {
                getString(0) ?: ""
            } finally {
                recycle()
            }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dhs_action_tile_list, this, true)
        labelView = view.findViewById(R.id.dhs_bt_textView)
        contentLayout = view.findViewById(R.id.ll_content)
        // The border goes on the inner container only, so the label sits outside it.
        contentLayout.setBackgroundResource(R.drawable.dhs_action_tile_background)
        updateLabel(content)
    }

    private fun createDivider(): View {
        val v = DividerView(context)
        // getDimension returns a float that toInt truncates; for example, 1.5 becomes 1 pixel.
        val height = context.resources.getDimension(R.dimen.bt_stroke_width).toInt()
        v.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        return v
    }

    private fun renderTiles(value: List<DhsActionTile>?) {
        contentLayout.removeAllViews()
        // Dividers go only between tiles. For three tiles the children are tile, divider, tile,
        // divider, tile.
        value?.forEachIndexed { i, tile ->
            contentLayout.addView(tile)
            if (i < value.size - 1) contentLayout.addView(createDivider())
        }
        invalidate()
        requestLayout()
    }

    fun updateLabel(newLabel: String) {
        if (newLabel.isEmpty()) return
        // Each value the observable reports is passed on to labelListener.
        observable.update(context, newLabel) { labelListener?.invoke(it) }
        labelView.text = observable.text
    }

    fun setContent(model: ActionTileGroupModel?) {
        if (model == null) return
        labelListener = model.listener
        // Blank headers are skipped, so the previous label stays.
        model.header.observe(model.owner) { newLabel -> if (newLabel.isNotBlank()) updateLabel(newLabel) }
        model.tilesLive.observe(model.owner, ::renderTiles)
    }

}
