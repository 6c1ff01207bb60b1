/*
 * Shows a vertical, divider-separated stack of DhsCheckableOption rows built from
 * SelectableMultiTextModel lists. setValues compares the incoming list with the current options by
 * index. A size difference, or an option reporting hasChanged, rebuilds everything through
 * setItems. Otherwise only options whose checked state differs are updated in place. Rows are
 * inflated by MultiTextAdapter, which binds itself into each row as the click receiver. Row clicks
 * therefore return through onItemClicked, which passes the row index to changeListener and then to
 * the lambda set by setListener. Colors are read once from the OptionsListView styleable during
 * construction.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import mobile.client.shared.core.util.common.ScreenUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption
import resources.StyleableIds
import au.gov.welsarix.centrelinkexpressplus.R

class IndexOptionsListMultiTextView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Interface callback for a clicked row index; it is notified before the lambda set through
     * setListener.
     */
    interface ChangeListener {
        fun onIndexChanged(index: Int)
    }

    interface ItemListener {
        fun onItemClicked(item: DhsCheckableOption, index: Int)
    }

    /**
     * Current options in display order; setValues diffs against this list by index, and getView
     * reads rows from it by position rather than from the adapter's own entries.
     */
    val values: MutableList<DhsCheckableOption> = mutableListOf()
    private var listener: ((Int) -> Unit)? = null
    var changeListener: ChangeListener? = null

    private val adapter: MultiTextAdapter
    private val dividerColor: Int
    private val selectedColor: Int
    private val unselectedColor: Int

    fun setListener(function: ((Int) -> Unit)?) {
        listener = function
    }

    /**
     * Picks the background color for an option from its selected flag, using the two colors read
     * in init.
     */
    private fun colorFor(selected: Boolean): Int {
        return if ( selected ) selectedColor else unselectedColor
    }

    /**
     * The adapter is seeded with a copy of values while values is still empty, so its entries come
     * only from the addAll in setItems; -1 is passed as the resource id because getView inflates
     * its own layout.
     */
    inner class MultiTextAdapter:
        ArrayAdapter<DhsCheckableOption>(context, -1, ArrayList(values)),
        ItemListener
    {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            // A recycled view carries its binding in its tag, but addViews always passes null, so
            // every call inflates a new row.
            val binding: ViewDataBinding = when (convertView) {
                null -> DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dhs_item_index_options_list_mulit_text_item, parent, false)
                else -> convertView.tag as ViewDataBinding
            }

            // Storing the binding on the root is what lets a later convertView recover it.
            binding.root.tag = binding

            // Binding variable ids for the position, the option and this listener
            binding.setVariable(252, position)
            binding.setVariable(307, values[position])
            binding.setVariable(92, this)

            return binding.root
        }

        override fun onItemClicked(item: DhsCheckableOption, index: Int) {
            changeListener?.onIndexChanged(index)
            listener?.invoke(index)
        }
    }

    /**
     * Selected and unselected colors default to transparent and the divider to white; the typed
     * array must be recycled only after all reads.
     */
    init {
        // Attribute indices in the OptionsListView styleable
        val array = context.obtainStyledAttributes(attributeSet, StyleableIds.OptionsListView, 0, 0)
        dividerColor    = array.getColor(5, context.getColorCompat(android.R.color.white))
        selectedColor   = array.getColor(1, context.getColorCompat(android.R.color.transparent))
        unselectedColor = array.getColor(14, context.getColorCompat(android.R.color.transparent))
        array.recycle()

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ScreenUtils.dividerDrawable(this.context, dividerColor)

        adapter = MultiTextAdapter()
    }

    /**
     * The background color follows the initial selected flag, and refreshAll runs before the
     * option is handed back.
     */
    private fun createOption(value: SelectableMultiTextModel): DhsCheckableOption {
        return DhsCheckableOption(value.label, value.parentLabel, value.sublabels, value.selected, colorFor(value.selected), value.onTapped, context).apply {
            refreshAll()
        }
    }

    /**
     * Rebuilds every child rather than recycling: all views are removed, then one freshly inflated
     * row is added per adapter entry, so three entries mean three inflations.
     */
    private fun addViews(list: MultiTextAdapter) {
        this.removeAllViews()
        for ( i in 0 until list.count ) {
            addView(list.getView(i, null, this))
        }
    }

    /**
     * this.values is replaced before the adapter is refilled because getView reads rows from
     * this.values by position.
     */
    private fun setItems(values: List<SelectableMultiTextModel>) {
        this.values.clear()
        this.values.addAll(values.map{ createOption(it) })

        adapter.clear()
        if ( values.isNotEmpty() ) {
            adapter.addAll(this.values)
        }
        addViews(adapter)

        adapter.notifyDataSetChanged()
    }

    /**
     * A null list is logged and ignored, so the rows already shown stay as they are.
     */
    fun setValues(values: List<SelectableMultiTextModel>?) {
        if (values == null) {
            Logger.tag("IndxOptnsLstMultiTextVw").log("setValues called with null.")
            return
        }

        // Example: three current options and three new models where only the second flips selected
        // gives no rebuild; the second option gets a new checked state and background color and is
        // refreshed. A list of four models rebuilds everything.
        var rebuildAll = false
        if (this.values.size != values.size) rebuildAll = true
        else loop@for (i in values.indices){
            val c1 = values[i]
            val c2 = this.values[i]

            // Breaking out early is safe because setItems then replaces every option, including
            // any earlier ones already updated in place.
            if (c2.hasChanged(c1)) {
                rebuildAll = true
                break@loop
            }

            if (c2.hasCheckedChanged(c1)) {
                this.values[i].setChecked(c1.selected)
                this.values[i].setBackgroundColor(this.colorFor(c1.selected))
                this.values[i].refreshAll()
            }
        }

        if (rebuildAll) this.setItems(values)
    }

    companion object
}
