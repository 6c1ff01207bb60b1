/*
 * Lists option values in a vertical RecyclerView and tracks the chosen ones in selectedValues.
 * Init reads styling and behaviour flags from XML attributes, creates the adapter, applies any
 * values and selectedValues attributes, then sets up the layout and a 1 dp divider. setValues
 * rebuilds the OptionItem set from the current selection, and setSelectedValues flags existing
 * items. Each bound row gets the adapter as its toggle listener, so taps reach onItemToggled,
 * which updates selectedValues according to selectable, allowDeselect and multiple and reports the
 * outcome to changeListener.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.app.base.design.res.BindingVariables
import lib.app.base.design.res.LayoutIds
import lib.app.base.design.res.NotificationStrings
import lib.app.base.design.res.ParallaxStyleables
import app.selection.SelectableItem
import lib.app.base.ui.options.OptionItem
import app.shared.core.ui.utils.ContextUtils

class OptionsListView(context: Context, attributeSet: AttributeSet): RecyclerView(context, attributeSet) {

    /**
     * mutableSetOf keeps insertion order, so adapter position n is the nth value passed to
     * setValues.
     */
    private val items: MutableSet<OptionItem> = mutableSetOf()
    /**
     * Holds raw values, not OptionItems.
     */
    val selectedValues: MutableSet<Any> = mutableSetOf()
    private val itemPadding: Int
    private val itemTextColor: Int
    private val emptyText: String
    private val selectedTextColor: Int
    private val dividerColor: Int
    private val itemBackgroundColor: Int
    private val selectedBackgroundColor: Int
    private val itemInset: Int
    private val itemInsetStart: Int
    private val itemInsetEnd: Int
    private val adapter: OptionsAdapter

    var multiple: Boolean
    private val allowDeselect: Boolean
    private val selectable: Boolean
    private val checkable: Boolean
    var changeListener: ChangeListener? = null

    init {
        context.obtainStyledAttributes(attributeSet, ParallaxStyleables.OptionsListView, 0, 0).run {
            getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemHeight, ContextUtils.dpToPx(context, 48f))
            itemPadding = getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemPadding, ContextUtils.dpToPx(context, 16f))
            itemTextColor = getColor(ParallaxStyleables.OptionsListView_itemTextColor, ContextUtils.getColor(context, android.R.color.white))
            emptyText = getString(ParallaxStyleables.OptionsListView_emptyText) ?: ContextUtils.getString(context, NotificationStrings.options_list_empty_text)
            selectedTextColor = getColor(ParallaxStyleables.OptionsListView_selectedTextColor, ContextUtils.getColor(context, android.R.color.white))
            dividerColor = getColor(ParallaxStyleables.OptionsListView_dividerColor, ContextUtils.getColor(context, android.R.color.white))
            itemBackgroundColor = getColor(ParallaxStyleables.OptionsListView_itemBackgroundColor, ContextUtils.getColor(context, android.R.color.transparent))
            selectedBackgroundColor = getColor(ParallaxStyleables.OptionsListView_selectedBackgroundColor, ContextUtils.getColor(context, android.R.color.transparent))
            itemInset = getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemInset, ContextUtils.dpToPx(context, 4f))
            itemInsetStart = getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemInsetStart, itemInset)
            itemInsetEnd = getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemInsetEnd, itemInset)
            getDimensionPixelSize(ParallaxStyleables.OptionsListView_itemMargin, ContextUtils.dpToPx(context, 5f))
            // multiple is public and is read on each toggle, so changing it later affects the next
            // tap.
            multiple = getBoolean(ParallaxStyleables.OptionsListView_multiple, false)
            allowDeselect = getBoolean(ParallaxStyleables.OptionsListView_allowDeselect, false)
            selectable = getBoolean(ParallaxStyleables.OptionsListView_selectable, true)
            checkable = getBoolean(ParallaxStyleables.OptionsListView_checkable, false)

            // the adapter has to exist before values from the attributes are applied
            adapter = OptionsAdapter(checkable).also {
                setAdapter(it)
            }

            if (hasValue(ParallaxStyleables.OptionsListView_values)) {
                // Values are applied first: setValues with an empty selection creates unselected
                // items, and setSelectedValues then flags the matching ones.
                setValues(getTextArray(ParallaxStyleables.OptionsListView_values).toList())
            }

            if (hasValue(ParallaxStyleables.OptionsListView_selectedValues)) {
                setSelectedValues(getTextArray(ParallaxStyleables.OptionsListView_selectedValues).toList())
            }

            recycle()
        }

        itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)

        // The shape has no size of its own, so the 1 dp intrinsicHeight sets the divider thickness
        // used by DividerDecoration.
        ShapeDrawable(RectShape()).apply line@ {
            intrinsicHeight = ContextUtils.dpToPx(context, 1f)
            paint.color = dividerColor
            addItemDecoration(DividerDecoration(this@line))
        }
    }

    /**
     * Returns the live backing set, not a copy.
     */
    fun getValues(): Set<OptionItem> {
        return items
    }

    /**
     * Replaces the selection wholesale and updates each item's flag without notifying the adapter.
     * Values not among the items stay in selectedValues until the next setValues.
     */
    fun setSelectedValues(values: Collection<Any>) {
        selectedValues.clear()
        selectedValues.addAll(values)
        items.forEach { item ->
            item.setSelected(item.getValue() in values)
        }
    }

    /**
     * New items start selected when their value is already in selectedValues, and the selection is
     * then pruned: with {a, c} selected and values [a, b], items a (selected) and b are created
     * and selectedValues becomes {a}. filterNot first copies the stale entries to a list, so the
     * set is not changed while it is being iterated.
     */
    fun setValues(values: Collection<Any>) {
        items.clear()
        values.forEach { value ->
            items.add(OptionItem(value, value in selectedValues, itemPadding, itemTextColor, emptyText, selectedTextColor, itemBackgroundColor, selectedBackgroundColor, itemInset, itemInsetStart, itemInsetEnd, context))
        }

        if (values.isEmpty()) {
            selectedValues.clear()
        } else {
            selectedValues.filterNot { it in values }.forEach {
                selectedValues.remove(it)
            }
        }

        adapter.notifyDataSetChanged()
    }

    private inner class ItemViewHolder constructor(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        init {
            viewDataBinding.executePendingBindings()
        }
    }

    interface ChangeListener {
        fun onOptionChanged(item: SelectableItem)
    }

    interface ItemToggleListener {
        fun onItemToggled(item: OptionItem)
    }

    private inner class DividerDecoration(var divider: Drawable) : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // Indices run from 0 to childCount - 2 inclusive, so each attached child except the
            // last gets a line below it; with zero or one child the range is empty.
            val childCount = parent.childCount - 2 // skip divider for last item
            for (i in 0..childCount) {
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val dTop = child.bottom + params.bottomMargin
                val dBottom = dTop + divider!!.intrinsicHeight
                divider!!.setBounds(left, dTop, right, dBottom)
                divider!!.draw(canvas)
            }
        }
    }

    private inner class OptionsAdapter(private val checkable: Boolean) : RecyclerView.Adapter<ItemViewHolder>(), ItemToggleListener {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // checkable chooses between the two row layouts; there is only one view type.
            val layout = when (checkable) {
                true -> LayoutIds.item_option_checkable
                false -> LayoutIds.item_option
            }
            return ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.viewDataBinding.setVariable(BindingVariables.item, items.elementAt(position))
            // The row binding receives both the item and this adapter, which is how row taps reach
            // onItemToggled.
            holder.viewDataBinding.setVariable(BindingVariables.listener, this)
        }

        override fun onItemToggled(item: OptionItem) {
            // When selectable is false, the listener is always told and selectedValues is left
            // untouched here. The branches below run only when selectable is true.
            val shouldInvokeListener = when (!selectable) {
                true -> true
                false -> when (item.isSelected()) {// toggle the value off
                    // A selected item is removed from selectedValues and reported only when
                    // allowDeselect is true. Otherwise the toggle does nothing.
                    true -> when (!allowDeselect) {
                        true -> false
                        false -> {
                            selectedValues.remove(item.getValue())
                            true
                        }
                    }
                    // For an unselected item, || runs the block only when multiple is false; it
                    // clears the selection and unflags every item so only one stays selected. The
                    // tapped value is added either way: in single mode with {a} selected, tapping
                    // b gives {b}.
                    false -> {
                        (multiple || run {
                            selectedValues.clear()
                            items.forEach {
                                it.setSelected(false)
                            }
                            true
                        }).also {
                            selectedValues.add(item.getValue())
                        }
                    }
                }
            }

            when (shouldInvokeListener) {
                // Item flags are not flipped here, so the new state is reported as the inverse of
                // isSelected. The value must be a String for the cast.
                true -> changeListener?.onOptionChanged(SelectableItem(item.getValue() as String, !item.isSelected()))
                else -> Unit
            }
        }
    }
}
