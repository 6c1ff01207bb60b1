/*
 * Renders a vertical stack of multi-text option rows with colored dividers between them, inflating
 * every row as a child view rather than recycling rows. Callers push MultiTextOption lists through
 * setValues, which either patches selection and color on the existing MultiTextItem models or
 * rebuilds the models, the adapter contents and all child views together. The inner adapter binds
 * each row to its model and to itself as click handler. A click is only forwarded by position to
 * changeListener and then to the lambda listener, so selection changes only when the caller
 * answers with a new setValues.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import lib.core.base.design.res.BindingVariables
import lib.core.base.design.res.LayoutIds
import lib.core.base.design.res.ParallaxStyleables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.core.base.ui.items.MultiTextItem
import lib.core.base.ui.multitext.MultiTextOption
import lib.core.base.ui.util.ContextUtils
import lib.core.base.ui.util.DividerUtils

class IndexOptionsListMultiTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Row models in display order; getView reads this list by index, so it must stay aligned with
     * the adapter and the child views.
     */
    private val values = mutableListOf<MultiTextItem>()
    private val unselectedColor: Int
    private val selectedColor: Int
    private val dividerColor: Int
    private val adapter: MultiTextAdapter

    private var listener: ((Int) -> Unit)? = null
    var changeListener: MultiTextChangeListener? = null

    private val TAG = IndexOptionsListMultiTextView::class.java.simpleName

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ParallaxStyleables.OptionsListView, 0, 0)
        // When the attributes are absent the divider is white and both row colors are transparent,
        // so selected and unselected rows look the same.
        dividerColor = typedArray.getColor(ParallaxStyleables.OptionsListView_dividerColor, ContextUtils.getColor(context, android.R.color.white))
        selectedColor = typedArray.getColor(ParallaxStyleables.OptionsListView_selectedColor, ContextUtils.getColor(context, android.R.color.transparent))
        unselectedColor = typedArray.getColor(ParallaxStyleables.OptionsListView_unselectedColor, ContextUtils.getColor(context, android.R.color.transparent))
        typedArray.recycle()

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = DividerUtils.createDivider(context, dividerColor)

        // The adapter copies values when it is created, and that list is still empty here, so it
        // is filled only through updateValues.
        adapter = MultiTextAdapter()
    }

    private fun colorFor(selected: Boolean) = if (selected) selectedColor else unselectedColor

    private fun createItem(value: MultiTextOption): MultiTextItem {
        val title = value.title
        val subtitle = value.subtitle
        val subtexts = value.subtexts
        val selected = value.selected
        val colorRes = colorFor(value.selected)
        val side = value.side
        // Every new model is refreshed once at creation, matching the refresh that setValues runs
        // after an in-place update.
        return MultiTextItem(title, subtitle, subtexts, selected, colorRes, side, context).apply { refresh() }
    }

    private fun addAdapterViews(adapter: MultiTextAdapter) {
        // All children are removed and each position is inflated anew with a null convertView, so
        // a rebuild never reuses earlier bindings; an empty adapter leaves no children.
        removeAllViews()
        for (i in 0 until adapter.count) {
            val view = adapter.getView(i, null, this)
            addView(view)
        }
    }

    private fun updateValues(values: List<MultiTextOption>) {
        this.values.clear()
        this.values.addAll(values.map { createItem(it) })

        adapter.clear()
        if (values.isNotEmpty()) {
            adapter.addAll(this.values)
        }
        addAdapterViews(adapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so a caller sees later rebuilds and in-place updates.
     */
    fun getValues(): List<MultiTextItem> = values

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    // Updates the existing items in place when only their selection changed; rebuilds otherwise.
    fun setValues(values: List<MultiTextOption> ?) {
        // A null list is logged and ignored, leaving the current rows untouched.
        if (values == null)
        {
            Logger.withTag(TAG).log("setValues called with null.")
            return
        }
        // Example: three rows are shown and the new list has three entries where only the second
        // selection flips, so only that row is patched; a list of four rebuilds everything.
        var rebuild = this.values.size != values.size
        if (!rebuild) {
            values.forEachIndexed { i, option ->
                val model = this.values[i]
                // Once any option needs a rebuild the flag stays true and later rows are not
                // patched, because updateValues below replaces every row, including any already
                // patched.
                rebuild = rebuild || model.requiresRebuild(option)
                if (!rebuild && model.selectionDiffers(option)) {
                    this.values[i].updateSelected(option.selected)
                    this.values[i].updateColor(colorFor(option.selected))
                    this.values[i].refresh()
                }
            }
        }

        if (rebuild) {
            updateValues(values)
        }
    }

    interface MultiTextChangeListener {
        fun onSelectionChanged(position: Int)
    }

    interface MultiTextItemClickListener {
        fun onItemClick(item: MultiTextItem, position: Int)
    }

    inner class MultiTextAdapter() : ArrayAdapter<MultiTextItem>(
            context, -1,
            ArrayList(values)
    ), MultiTextItemClickListener {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding: ViewDataBinding

            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_index_option_multi_text, parent, false)
            } else {
                // A reused view carries its binding in the tag, which is set just below on every
                // returned root.
                binding = convertView.tag as ViewDataBinding
            }

            binding.root.tag = binding
            binding.setVariable(BindingVariables.position, position)
            binding.setVariable(BindingVariables.item, values[position])
            binding.setVariable(BindingVariables.listener, this)

            return binding.root
        }

        override fun onItemClick(item: MultiTextItem, position: Int) {
            // Only notifies listeners; the selection state is left for the caller to change.
            changeListener?.onSelectionChanged(position)
            listener?.invoke(position)
        }
    }
}
