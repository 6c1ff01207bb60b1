/*
 * Renders a vertical list of check rows from SelectableItem lists and keeps two index-aligned
 * lists. options holds copies of the SelectableItems, and items holds the CheckboxViewItem rows
 * built from them with styling read from attributes. setValues diffs by index: it either rebuilds
 * both lists and all child views through setOptions, or only changes checked state in place.
 * OptionsAdapter inflates one of two data-binding layouts depending on required, binds the item
 * and itself, and fills sublabel text views from options. Row clicks return to onItemClicked,
 * which applies single- or multi-check rules when selectable is false and then notifies
 * changeListener.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mobile.client.shared.core.util.common.ScreenUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.dpToPx
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import app.models.CheckboxViewItem
import app.selection.SelectableItem
import resources.StyleableIds
import au.gov.welsarix.centrelinkexpressplus.R

class IndexOptionsListView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    interface ChangeListener {
        fun onIndexChanged(index: Int)
    }

    interface ItemListener {
        fun onItemClicked(item: CheckboxViewItem, index: Int)
    }

    /**
     * Receives the clicked row index, unless onItemClicked suppresses the notification.
     */
    var changeListener: ChangeListener? = null

    /**
     * Copies of the last SelectableItems supplied, index-aligned with items; setValues compares
     * against these, and getView reads sublabels from them.
     */
    private val options: MutableList<SelectableItem> = mutableListOf()
    private val items: MutableList<CheckboxViewItem> = mutableListOf()
    private val adapter: OptionsAdapter

    /**
     * Exposes the live items list typed as read-only.
     */
    val values: List<CheckboxViewItem>
        get() = items

    /**
     * Only consulted when selectable is false: if false, checking one row first unchecks every
     * other row.
     */
    var multiple: Boolean

    private val iconSize: Int
    private val textColor: Int
    private val checkLabel: String
    private val selectedColor: Int
    private val dividerColor: Int
    private val labelColor: Int
    private val backgroundColor: Int
    private val paddingSmall: Int
    private val paddingMedium: Int
    private val paddingLarge: Int
    private val dividerPadding: Int
    /**
     * When selectable is false, a true value makes tapping an already checked row keep it checked
     * and skip the change notification.
     */
    private val clickable: Boolean
    /**
     * When true, onItemClicked changes no checked state and only notifies.
     */
    private val selectable: Boolean
    // Passed to the adapter as its btStyle flag
    private val required: Boolean

    /**
     * Defaults: iconSize is 16dp, paddingSmall 4dp, medium and large fall back to paddingSmall's
     * resolved value, and divider padding is 5dp.
     */
    init {
        // Attribute indices in the OptionsListView styleable
        val array = context.obtainStyledAttributes(attributeSet, StyleableIds.OptionsListView, 0, 0)
        iconSize        = array.getDimensionPixelSize(11, context.dpToPx(16f))
        textColor       = array.getColor(10, context.getColorCompat(android.R.color.white))
        checkLabel      = array.getString(3) ?: context.resolveString(R.string.dhs_widgets_check)
        selectedColor   = array.getColor(4, context.getColorCompat(android.R.color.white))
        dividerColor    = array.getColor(5, context.getColorCompat(android.R.color.white))
        labelColor      = array.getColor(1, context.getColorCompat(android.R.color.transparent))
        backgroundColor = array.getColor(14, context.getColorCompat(android.R.color.transparent))
        paddingSmall    = array.getDimensionPixelSize(7,    context.dpToPx(4f))
        paddingMedium   = array.getDimensionPixelSize(8,   paddingSmall)
        paddingLarge    = array.getDimensionPixelSize(9,    paddingSmall)
        dividerPadding  = array.getDimensionPixelSize(2,  context.dpToPx(5f))

        multiple        = array.getBoolean(13, false)
        clickable       = array.getBoolean(15, false)
        selectable      = array.getBoolean(12, true)
        required        = array.getBoolean(0, false)
        array.recycle()

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        setDividerPadding(dividerPadding)
        dividerDrawable = ScreenUtils.dividerDrawable(this.context, dividerColor)

        // Constructed after required is read, because that flag selects the row layout.
        adapter = OptionsAdapter(required)
    }

    /**
     * Carries only label and selected plus the styling from init; id, onTapped and sublabels stay
     * in options.
     */
    private fun toItem(value: SelectableItem): CheckboxViewItem {
        return CheckboxViewItem(value.label, value.selected, iconSize, textColor, checkLabel,
            selectedColor, labelColor, backgroundColor, paddingSmall, paddingMedium, paddingLarge, this.context)
    }

    private fun addViews(list: OptionsAdapter) {
        this.removeAllViews()
        for ( i in 0 until list.count ) {
            this.addView(list.getView(i, null, this))
        }
    }

    /**
     * New SelectableItem instances are stored, so the selected assignment in setValues changes
     * these copies and not the caller's objects.
     */
    private fun setOptions(values: List<SelectableItem>) {
        this.options.clear()
        this.options.addAll(values.map{SelectableItem(it.id, it.label, it.selected, it.onTapped, it.sublabels)})

        adapter.clear()
        this.items.clear()
        if ( values.isNotEmpty() ) {
            this.items.addAll(values.map{ this.toItem(it) })
            adapter.addAll(this.items)
        }
        this.addViews(adapter)

        adapter.notifyDataSetChanged()
    }

    /**
     * Example: options [A unchecked, B checked] and new values [A checked, B checked] with the
     * same taps and labels cause no rebuild; A's copy and row are set checked. A size difference,
     * or hasTapOrLabelChange on any index, rebuilds everything.
     */
    fun setValues(values: List<SelectableItem>) {
        var rebuildAll = false
        if (this.options.size != values.size) rebuildAll = true
        else loop@for (i in values.indices){
            val c1 = values[i]
            val c2 = this.options[i]

            if (c2.hasTapOrLabelChange(c1)) {
                rebuildAll = true
                break@loop
            }

            if (c2.hasLabelOrSelectionChange(c1)) {
                // Keeps the stored copy in step with the row so the next comparison sees the new
                // state.
                c2.selected = c1.selected
                this.items[i].setChecked(c1.selected)
            }
        }

        if (rebuildAll) {
            this.setOptions(values)
        }
    }

    inner class OptionsAdapter(private val btStyle: Boolean):
            ArrayAdapter<CheckboxViewItem>(context, -1, ArrayList(items)),
            ItemListener
    {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            // btStyle, which is the required attribute, chooses between the two row layouts.
            val binding: ViewDataBinding = when (convertView) {
                null -> DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    if (btStyle) R.layout.item_index_optionslistview_bt else R.layout.item_index_optionslistview,
                    parent,
                    false
                )
                else -> convertView.tag as ViewDataBinding
            }

            binding.root.tag = binding
            // Binding variable ids for the position, the item and this listener
            binding.setVariable(252, position)
            binding.setVariable(307, items[position])
            binding.setVariable(92, this)
            // Both layouts must contain ll_sublabels; it is emptied before refilling so a reused
            // binding does not duplicate text views, and it is hidden when there are no sublabels.
            val layoutSubLabels = binding.root.findViewById<LinearLayout>(R.id.ll_sublabels)
            options[position].apply {
                if (sublabels.isNotEmpty()) {
                    layoutSubLabels.removeAllViews()
                    sublabels.forEach { sublabel ->
                        val textView = TextView(context)
                        TextViewCompat.setTextAppearance(textView, R.style.bt_sub_heading)
                        textView.text = sublabel
                        textView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutSubLabels.addView(textView)
                    }
                    layoutSubLabels.visibility = View.VISIBLE
                } else
                    layoutSubLabels.visibility = View.GONE
            }
            return binding.root
        }

        // Trace with selectable and multiple both false and three rows: tapping unchecked row 2
        // unchecks all rows, checks row 2 and reports 2. Tapping a checked row unchecks it and
        // reports its index when clickable is false; when clickable is true, the row stays checked
        // and nothing is reported.
        override fun onItemClicked(item: CheckboxViewItem, index: Int) {
            var fireChanged = true

            if ( !selectable ) {
                if ( item.isChecked() ) {
                    if ( clickable ) {
                        fireChanged = false
                    }
                    else {
                        item.setChecked(false)
                    }
                }
                else {
                    if ( !multiple ) {
                        for (option in items) {
                            option.setChecked(false)
                        }
                    }

                    item.setChecked(true)
                }
            }

            if ( fireChanged ) {
                changeListener?.onIndexChanged(index)
            }
        }
    }
}
