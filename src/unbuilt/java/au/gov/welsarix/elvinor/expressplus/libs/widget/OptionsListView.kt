/*
 * A RecyclerView that shows options, one data-bound row per value, and tracks which values are
 * selected. The init block reads style attributes into the look fields and the optional initial
 * values. It then installs the adapter, a linear layout manager and a 1 dp divider decoration.
 * values holds one OptionViewModel per option, while selectedValues holds raw data; setValues
 * drops selections that are no longer options, and setSelectedValues syncs each model's checked
 * flag. The adapter binds itself to each row beside the model, and its onItemToggled updates
 * selectedValues by the selectable, toggleable and multiple flags and reports the change to
 * changeListener.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.dpToPx
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.centrelinkexpressplus.R
import options.OptionViewModel
import app.selection.SelectableItem as OptionModel
import styleables.WidgetStyleables

class OptionsListView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet) {

    interface OnItemToggleListener {

        fun onItemToggled(item: OptionViewModel)

    }

    /**
     * mutableSetOf keeps insertion order, so adapter position i is the i-th value added.
     */
    val values: MutableSet<OptionViewModel> = mutableSetOf()
    /**
     * Holds raw option data, not view models, and matches entries with equals.
     */
    val selectedValues: MutableSet<Any?> = mutableSetOf()

    private val itemHeight: Int
    private val itemPadding: Int
    private val checkedColor: Int
    private val checkText: String
    private val textColor: Int
    private val dividerColor: Int
    private val backgroundColor: Int
    private val selectedBackgroundColor: Int
    private val marginSmall: Int
    private val marginMedium: Int
    private val marginLarge: Int
    private val labelPadding: Int

    var multiple: Boolean
    private val toggleable: Boolean
    private val selectable: Boolean
    private val btStyle: Boolean

    private val adapter: OptionsAdapter

    init {
        val attrs = context.obtainStyledAttributes(attributeSet, WidgetStyleables.STYLEABLE_OPTIONS_LIST_VIEW, 0, 0)
            itemHeight = attrs.getDimensionPixelSize(STYLE_ID_ITEM_HEIGHT, context.dpToPx(48F))
            itemPadding = attrs.getDimensionPixelSize(STYLE_ID_ITEM_PADDING, context.dpToPx(16F))
            checkedColor = attrs.getColor(STYLE_ID_CHECKED_COLOR, context.resolveColor(android.R.color.white))
            checkText = attrs.getString(STYLE_ID_CHECK_TEXT) ?: context.resolveString(R.string.dhs_widgets_check)
            textColor = attrs.getColor(STYLE_ID_TEXT_COLOR, context.resolveColor(android.R.color.white))
            dividerColor = attrs.getColor(STYLE_ID_DIVIDER_COLOR, context.resolveColor(android.R.color.white))
            backgroundColor = attrs.getColor(STYLE_ID_BACKGROUND_COLOR, context.resolveColor(android.R.color.transparent))
            selectedBackgroundColor = attrs.getColor(STYLE_ID_SELECTED_BACKGROUND_COLOR, context.resolveColor(android.R.color.transparent))
            marginSmall = attrs.getDimensionPixelSize(STYLE_ID_MARGIN_SMALL, context.dpToPx(4F))
            // The medium and large margins fall back to the small margin, so setting only the
            // small margin sizes all three.
            marginMedium = attrs.getDimensionPixelSize(STYLE_ID_MARGIN_MEDIUM, marginSmall)
            marginLarge = attrs.getDimensionPixelSize(STYLE_ID_MARGIN_LARGE, marginSmall)
            labelPadding = attrs.getDimensionPixelSize(STYLE_ID_LABEL_PADDING, context.dpToPx(5F))
            multiple = attrs.getBoolean(STYLE_ID_MULTIPLE, false)
            toggleable = attrs.getBoolean(STYLE_ID_TOGGLEABLE, false)
            selectable = attrs.getBoolean(STYLE_ID_SELECTABLE, true)
            btStyle = attrs.getBoolean(STYLE_ID_ENABLE_BT_STYLE, false)
            if (attrs.hasValue(STYLE_ID_VALUES)) {
                setValues(attrs.getTextArray(STYLE_ID_VALUES).toList())
            }
            // Read after the values so that setSelectedValues marks the models just built as
            // checked.
            if (attrs.hasValue(STYLE_ID_SELECTED_VALUES)) {
                setSelectedValues(attrs.getTextArray(STYLE_ID_SELECTED_VALUES).toList())
            }
        adapter = OptionsAdapter(btStyle)
        // Every attribute is read before recycle, and attrs must not be used after it.
        attrs.recycle()
        setAdapter(adapter)
        setItemAnimator(DefaultItemAnimator())
        setLayoutManager(LinearLayoutManager(context))
        setHasFixedSize(true)

        val dividerDrawable = ShapeDrawable(RectShape())

        // The decoration reads intrinsicHeight as each divider's thickness.
        dividerDrawable.intrinsicHeight = context.dpToPx(1F)
        dividerDrawable.paint.color = dividerColor
        addItemDecoration(DividerItemDecoration(dividerDrawable))
    }

    /**
     * Each model's checked state comes from the current selectedValues. For example, with
     * {"A","C"} selected, setValues(["A","B"]) builds A checked and B unchecked, and the selection
     * becomes {"A"}.
     */
    fun setValues(values: Collection<Any?>) {
        this.values.clear()
        for (value in values) {
            this.values.add(
                    OptionViewModel(
                            value,
                            selectedValues.contains(value),
                            itemPadding,
                            checkedColor,
                            checkText,
                            textColor,
                            backgroundColor,
                            selectedBackgroundColor,
                            marginSmall,
                            marginMedium,
                            marginLarge,
                            context
                    )
            )
        }
        // Remove any selected values not existing in the values anymore.
        if (values.isEmpty()) {
            // An empty option list clears every selection.
            selectedValues.clear()
        } else {
            val iterator = selectedValues.iterator()
            while (iterator.hasNext()) {
                if (!values.contains(iterator.next())) {
                    iterator.remove()
                }
            }
        }
        // The whole set was replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the selection exactly as given, including values that are not options, and sets
     * each model's checked flag by membership.
     */
    fun setSelectedValues(values: Collection<Any?>) {
        selectedValues.clear()
        selectedValues.addAll(values)
        for (viewModel in this.values) {
            viewModel.checked = values.contains(viewModel.data)
        }
    }

    inner class OptionsAdapter(private val btStyle: Boolean) : RecyclerView.Adapter<BindingViewHolder>(), OnItemToggleListener {

        /**
         * When selectable is true, selectedValues is left alone and the change is still reported.
         * Otherwise a checked item is removed, unless toggleable, in which case nothing changes
         * and nothing is reported. An unchecked item is added, and when multiple is false all
         * other selections and checked flags are cleared first.
         */
        override fun onItemToggled(item: OptionViewModel) {
            var changed = true
            if (selectable) {
                // No need to alter selected values.
            } else if (item.checked) {
                if (toggleable) {
                    changed = false
                } else {
                    selectedValues.remove(item.data)
                }
            } else {
                if (multiple) {
                    // Keep other selected values.
                } else {
                    selectedValues.clear()
                    for (viewModel in values) {
                        viewModel.checked = false
                    }
                }
                selectedValues += item.data
            }
            if (changed) {
                // Reports !item.checked as the new state, so an unchecked item is reported as
                // selected. item.data must be a String, or the cast throws.
                changeListener?.onChanged(OptionModel(item.data as String, !(item.checked)))
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            // elementAt walks the set, so each bind costs time linear in position. The model goes
            // in as 307 and the adapter as 92, so the row layout can call back.
            holder.getViewDataBinding().setVariable(307, values.elementAt(position))
            holder.getViewDataBinding().setVariable(92, this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding: ViewDataBinding
            // btStyle, fixed at construction, picks one row layout for every item.
            if (btStyle) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_optionslistview_bt, parent, false)
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_optionslistview, parent, false)
            }
            return BindingViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return values.size
        }

    }

    inner class BindingViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root){
        init {
            // Runs once at creation, before any variable is set. onBindViewHolder sets the
            // variables later.
            binding.executePendingBindings()
        }

        fun getViewDataBinding(): ViewDataBinding = binding
    }

    inner class DividerItemDecoration(private var divider: Drawable) : RecyclerView.ItemDecoration() {

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            var i = 0
            // Stops at childCount - 2, so nothing is drawn below the last visible child. Four
            // children draw 3 dividers, and 0 or 1 child draws none.
            val end = parent.childCount - 2
            while (i <= end) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Each divider starts just below the child's bottom margin and spans the width
                // inside the padding.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
                i++
            }
        }

    }

    /**
     * Gets one OptionModel per reported toggle. While it is null, toggles still update
     * selectedValues but are not reported.
     */
    var changeListener: OnChangeListener? = null

    interface OnChangeListener {

        fun onChanged(item: OptionModel)

    }

    companion object {

        /**
         * Indexes into WidgetStyleables.STYLEABLE_OPTIONS_LIST_VIEW, read in init. Each must match
         * that array's attribute order.
         */
        private const val STYLE_ID_ITEM_HEIGHT = 6
        private const val STYLE_ID_ITEM_PADDING = 11
        private const val STYLE_ID_CHECKED_COLOR = 10
        private const val STYLE_ID_CHECK_TEXT = 3
        private const val STYLE_ID_TEXT_COLOR = 4
        private const val STYLE_ID_DIVIDER_COLOR = 5
        private const val STYLE_ID_BACKGROUND_COLOR = 1
        private const val STYLE_ID_SELECTED_BACKGROUND_COLOR = 14
        private const val STYLE_ID_MARGIN_SMALL = 7
        private const val STYLE_ID_MARGIN_MEDIUM = 8
        private const val STYLE_ID_MARGIN_LARGE = 9
        private const val STYLE_ID_LABEL_PADDING = 2

        private const val STYLE_ID_MULTIPLE = 13
        private const val STYLE_ID_TOGGLEABLE = 15
        private const val STYLE_ID_SELECTABLE = 12
        private const val STYLE_ID_VALUES = 17
        private const val STYLE_ID_SELECTED_VALUES = 16

        private const val STYLE_ID_ENABLE_BT_STYLE = 0

    }

}
