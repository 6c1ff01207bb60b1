/*
 * Displays a vertical list of selectable option rows and tracks their selection across taps. Two
 * lists are kept in step by index: items holds copies of the SelectableItem input, and values
 * holds the OptionItem row models built from them with the styling read at init. setValues
 * compares new input with items and either flips selection on both lists in place or rebuilds both
 * lists, the adapter contents and every child view. The inner adapter inflates a checkbox or plain
 * row, binds it to its model, and on a tap applies the selection flags before reporting the
 * position.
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
import lib.core.base.design.res.NotificationStrings
import lib.core.base.design.res.ParallaxStyleables
import lib.core.base.ui.options.OptionItem
import lib.core.base.ui.selection.SelectableItem
import lib.core.base.ui.util.ContextUtils
import lib.core.base.ui.util.DividerUtils

class IndexOptionsListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Copies of the last input, used to decide on the next setValues whether rows can be patched
     * or must be rebuilt.
     */
    private val items = mutableListOf<SelectableItem>()
    /**
     * Row models in the same order as items; the adapter binds rows from this list.
     */
    private val values = mutableListOf<OptionItem>()
    private val strokeColor: Int
    private val backgroundColor: Int
    private val selectedBackgroundColor: Int
    private val itemPadding: Int
    private val spacing: Int
    private val topSpacing: Int
    private val bottomSpacing: Int
    private val dividerColor: Int
    private val dividerPadding: Int
    private val textColor: Int
    private val label: String
    /**
     * Public and mutable, so single or multiple choice can be switched at runtime; onItemClick
     * reads it on each tap.
     */
    var multiple = false
    private val deselectable: Boolean
    private val selectable: Boolean
    private val checkboxStyle: Boolean
    private val adapter: OptionsAdapter

    var changeListener: OptionsChangeListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ParallaxStyleables.OptionsListView, 0, 0)
        // Defaults are 16dp item padding, white text, stroke and divider, transparent backgrounds
        // and 4dp spacing; a missing label falls back to the options_label string.
        itemPadding = typedArray.getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemPadding, ContextUtils.dpToPx(context, 16f))
        textColor = typedArray.getColor(ParallaxStyleables.OptionsListView_textColor, ContextUtils.getColor(context, android.R.color.white))
        label = typedArray.getString(ParallaxStyleables.OptionsListView_label) ?: ContextUtils.getString(context, NotificationStrings.options_label)
        strokeColor = typedArray.getColor(ParallaxStyleables.OptionsListView_strokeColor, ContextUtils.getColor(context, android.R.color.white))
        dividerColor = typedArray.getColor(ParallaxStyleables.OptionsListView_dividerColor, ContextUtils.getColor(context, android.R.color.white))
        backgroundColor = typedArray.getColor(ParallaxStyleables.OptionsListView_unselectedColor, ContextUtils.getColor(context, android.R.color.transparent))
        selectedBackgroundColor = typedArray.getColor(ParallaxStyleables.OptionsListView_selectedColor, ContextUtils.getColor(context, android.R.color.transparent))
        spacing = typedArray.getDimensionPixelSize(ParallaxStyleables.OptionsListView_spacing, ContextUtils.dpToPx(context, 4f))
        // Top and bottom spacing fall back to the resolved spacing, so setting only spacing
        // changes all three.
        topSpacing = typedArray.getDimensionPixelSize(ParallaxStyleables.OptionsListView_topSpacing, spacing)
        bottomSpacing = typedArray.getDimensionPixelSize(ParallaxStyleables.OptionsListView_bottomSpacing, spacing)
        dividerPadding = typedArray.getDimensionPixelSize(ParallaxStyleables.OptionsListView_dividerPadding, ContextUtils.dpToPx(context, 5f))
        multiple = typedArray.getBoolean(ParallaxStyleables.OptionsListView_multiple, false)
        deselectable = typedArray.getBoolean(ParallaxStyleables.OptionsListView_deselectable, false)
        selectable = typedArray.getBoolean(ParallaxStyleables.OptionsListView_selectable, true)
        checkboxStyle = typedArray.getBoolean(ParallaxStyleables.OptionsListView_checkboxStyle, false)
        if (typedArray.hasValue(ParallaxStyleables.OptionsListView_values))
        {
            setValuesFromStringList(typedArray.getTextArray(ParallaxStyleables.OptionsListView_values).toList())
        }
        typedArray.recycle()

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // Insets each middle divider by dividerPadding pixels at both ends.
        dividerPadding.let { setDividerPadding(it) }
        dividerDrawable = DividerUtils.createDivider(context, dividerColor)

        // The adapter copies values when it is created and is refilled only through updateItems.
        adapter = OptionsAdapter(checkboxStyle)
    }

    /**
     * Every row model combines one input's title and selection with the view-wide style values, so
     * all rows share padding, colors, label and spacing.
     */
    private fun createValue(value: SelectableItem): OptionItem {
        val title = value.title
        val selected = value.selected
        return OptionItem(title, selected, itemPadding, textColor, label, strokeColor, backgroundColor, selectedBackgroundColor,
                spacing, topSpacing, bottomSpacing, context)
    }

    private fun addItems(adapter: OptionsAdapter) {
        removeAllViews()
        // With zero entries the range 0..-1 is empty and the layout keeps no children; each row is
        // inflated fresh with a null convertView.
        for (i in 0..adapter.count - 1) {
            val view = adapter.getView(i, null, this)
            addView(view)
        }
    }

    private fun updateItems(values: List<SelectableItem>)
    {
        items.clear()
        // Stores new SelectableItem instances built from the input's fields, so later in-place
        // selection updates on items change these copies rather than the caller's objects.
        items.addAll(values.map { SelectableItem(it.id, it.title, it.selected, it.description, it.payload) })

        adapter.clear()
        // values is cleared even when the input is empty, so both lists and the adapter end up
        // empty together.
        this.values.clear()
        if (!values.isEmpty()) {
            this.values.addAll(values.map { createValue(it) })
            adapter.addAll(this.values)
        }
        addItems(adapter)
        adapter.notifyDataSetChanged()
    }

    fun getValues(): List<OptionItem> = values

    // Updates the existing items in place when only their selection changed; rebuilds otherwise.
    fun setValues(values: List<SelectableItem>) {
        // Example: with two stored items, an input of three forces a rebuild; an input of two that
        // differs only in one selection patches that single row.
        var rebuild = items.size != values.size
        if (!rebuild) {
            values.forEachIndexed { i, selectableItem ->
                val item = items[i]
                // Once set, rebuild stays true, the remaining entries are not patched, and
                // updateItems replaces both lists.
                rebuild = rebuild || item.requiresRebuild(selectableItem)
                if (!rebuild && item.selectionDiffers(selectableItem)) {
                    item.updateSelected(selectableItem.selected)
                    // Both lists take the new state, keeping them in step for the next comparison.
                    this.values[i].updateSelected(selectableItem.selected)
                }
            }
        }

        if (rebuild) {
            updateItems(values)
        }
    }

    fun setValuesFromStringList(values: List<CharSequence>) {

    }

    interface OptionsChangeListener {
        fun onSelectionChanged(position: Int)
    }

    interface OptionsItemClickListener {
        fun onItemClick(item: OptionItem, position: Int)
    }

    inner class OptionsAdapter(private val useCheckbox: Boolean) : ArrayAdapter<OptionItem>(
            context, -1,
            ArrayList(values)
    ), OptionsItemClickListener {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding: ViewDataBinding

            if (convertView == null) {
                val id: Int
                if (useCheckbox) {
                    // The layout is chosen from checkboxStyle, fixed when the adapter is created,
                    // and only matters when a new view is inflated.
                    id = LayoutIds.item_index_option_checkbox
                } else {
                    id = LayoutIds.item_index_option
                }

                binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, parent, false)
            } else {
                // A reused view carries its binding in the tag, which is set just below on every
                // returned root.
                binding = convertView.tag as ViewDataBinding
            }

            binding.root.tag = binding
            binding.setVariable(BindingVariables.position, position)
            // Binds the entry from the outer values list, the same objects that updateItems adds
            // to the adapter.
            binding.setVariable(BindingVariables.item, values[position])
            binding.setVariable(BindingVariables.listener, this)

            return binding.root
        }

        override fun onItemClick(item: OptionItem, position: Int) {
            var changed = true
            if (!selectable) {
                if (item.selectedState()) {
                    changed = !deselectable
                    if (!deselectable) {
                        item.updateSelected(false)
                    }
                } else {
                    // In single-choice mode every row is cleared before the tapped one is
                    // selected, so after the tap only the tapped row is selected.
                    if (!multiple) {
                        values.forEach { it.updateSelected(false) }
                    }
                    item.updateSelected(true)
                }
            }
            // changeListener receives only the position; callers read the resulting state through
            // getValues.
            if (changed) {
                changeListener?.onSelectionChanged(position)
            }
        }
    }
}
