/*
 * Shows string options as one horizontal row of equal-width, flatly drawn radio buttons, with the
 * outer corners of the first and last rounded. Colours, sizes, the initial value and the option
 * list are read once from XML attributes in init. The value is set before the buttons are built,
 * so updateValues can check the matching button as it creates it. Every setValues overload goes
 * through updateValues, which rebuilds all buttons only when the set of strings really changes,
 * and each button repaints itself whenever its checked state is set.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.shared.core.design.resources.ParallaxStyleables
import app.shared.core.ui.utils.ContextUtils

class LinearRadioGroup(context: Context, attributeSet: AttributeSet) : RadioGroup(context, attributeSet) {

    private val tag = LinearRadioGroup::class.java.simpleName
    /**
     * These dimensions and colours are fixed after init; buttons built later all reuse them.
     */
    private val paddingHorizontal: Int
    private val paddingVertical: Int
    private val cornerRadius: Int
    private val itemSpacing: Int
    private val strokeColor: Int
    private val backgroundColor: Int
    private val textColor: Int
    private val checkedBackgroundColor: Int
    private val checkedTextColor: Int
    private val textSize: Int

    /**
     * Option strings in button order; being a set, duplicate strings collapse to one button.
     */
    val values: MutableSet<String> = mutableSetOf()

    var value: String = ""
        set(value) {
            field = value
            for (childIndex in 0 until childCount) {
                (getChildAt(childIndex) as RadioButton).apply {
                    isChecked = tag == value
                }
            }

            if (TextUtils.isEmpty(value)) {
                clearCheck()
            }
        }

    init {
        orientation = HORIZONTAL
        isMeasureWithLargestChildEnabled = true

        val defaultColor = ContextUtils.getColor(context, android.R.color.white)
        context.obtainStyledAttributes(attributeSet, ParallaxStyleables.LinearRadioGroup, 0, 0).apply {
            // Fallbacks such as 35 and 15 are returned as is by getDimensionPixelSize, so they are
            // raw pixels, not dp.
            paddingHorizontal = getDimensionPixelSize(ParallaxStyleables.LinearRadioGroup_paddingHorizontal, 35)
            paddingVertical = getDimensionPixelSize(ParallaxStyleables.LinearRadioGroup_paddingVertical, 15)
            cornerRadius = getDimensionPixelSize(ParallaxStyleables.LinearRadioGroup_cornerRadius, 15)
            itemSpacing = getDimensionPixelSize(ParallaxStyleables.LinearRadioGroup_itemSpacing, 5)
            strokeColor = getColor(ParallaxStyleables.LinearRadioGroup_strokeColor, defaultColor)
            backgroundColor = getColor(ParallaxStyleables.LinearRadioGroup_backgroundColor, ContextUtils.getColor(context, android.R.color.transparent))
            textColor = getColor(ParallaxStyleables.LinearRadioGroup_textColor, defaultColor)
            checkedBackgroundColor = getColor(ParallaxStyleables.LinearRadioGroup_checkedBackgroundColor, defaultColor)
            checkedTextColor = getColor(ParallaxStyleables.LinearRadioGroup_checkedTextColor, ContextUtils.getColor(context, android.R.color.black))
            textSize = getDimensionPixelSize(ParallaxStyleables.LinearRadioGroup_textSize, 15)
            // Must come before updateValues: there are no children yet, and the buttons created
            // next read value to decide which starts checked.
            value = getValueFromAttrs(this)
            updateValues(getValuesFromAttrs(this))
            recycle()
        }
    }

    /**
     * Width 0 with weight 1 splits the row evenly. A negative margin pulls each later button left
     * by itemSpacing, which is also the stroke width, so touching strokes overlap into one line;
     * with itemSpacing 5 the second button shifts 5 px over the first.
     */
    private fun createLayoutParams(leftMargin: Int): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            width = 0
            weight = 1f
            setMargins(leftMargin, 0, 0, 0)
        }
    }

    /**
     * Yields an empty string when the attribute is missing or resolves to null.
     */
    private fun getValueFromAttrs(typedArray: TypedArray): String {
        return with (typedArray) {
            when (hasValue(ParallaxStyleables.LinearRadioGroup_value)) {
                true -> this.getString(ParallaxStyleables.LinearRadioGroup_value)?.toString() ?: ""
                false -> ""
            }
        }
    }

    private fun getValuesFromAttrs(typedArray: TypedArray): Collection<String> {
        return with(typedArray) {
            when (hasValue(ParallaxStyleables.LinearRadioGroup_values)) {
                true -> getTextArray(ParallaxStyleables.LinearRadioGroup_values).map { it.toString() }
                false -> setOf()
            }
        }
    }

    private fun updateValues(newValues: Collection<String>?) {
        if (isSameValues(newValues)) {
            return
        }

        values.clear()
        // The old checked id would otherwise name the option at the same index in the new set.
        // clearCheck tells the listener even when nothing is checked, so it runs only on a check.
        if (checkedRadioButtonId != NO_ID) clearCheck()
        removeAllViews()

        if (newValues?.isNotEmpty() == true) {
            values.addAll(newValues)
            values.forEachIndexed { index, value ->
                addView(OptionButton(context, index, value, textSize).apply {
                    // isChecked is set before addView, so RadioGroup records the checked child as
                    // it is added. The call also runs setChecked below, which paints the
                    // background of unchecked buttons too.
                    isChecked = value.isNotEmpty() && this@LinearRadioGroup.value == value
                    layoutParams = createLayoutParams(when (index) { 0 -> 0 else -> -1 * itemSpacing })
                    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                })
            }
        }
    }

    /**
     * Order is ignored: ["b","a"] against {a,b} matches, so nothing is rebuilt. Null matches only
     * an empty set. ["a","a"] against {a} differs in size and forces a rebuild that ends with {a}
     * again.
     */
    private fun isSameValues(newValues: Collection<String>?): Boolean {
        if (newValues == null) {
            return values.isEmpty()
        }
        return values.size == newValues.size && values.containsAll(newValues)
    }

    fun setValues(values: Set<String>?) {
        updateValues(values)
    }

    fun setValues(values: Array<String>?) {
        updateValues(values?.asList())
    }

    fun setValues(values: List<String>?) {
        updateValues(values)
    }

    inner class OptionButton(context: Context, private val position: Int, text: String, textSize: Int) : AppCompatRadioButton(context) {

        init {
            // Ids run from 0 to the option count minus one.
            id = position
            gravity = Gravity.CENTER
            tag = text
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // An empty StateListDrawable draws nothing, hiding the round radio indicator.
            buttonDrawable = StateListDrawable()
        }

        /**
         * GradientDrawable reads eight values as x/y pairs for top-left, top-right, bottom-right
         * and bottom-left. The first option rounds its left pairs, the last its right pairs; with
         * a single option, position 0 is also values.size - 1, so all four corners round.
         */
        private fun getCornerRadii(pos: Int): FloatArray {
            val left = when (pos) {
                0 -> cornerRadius
                else -> 0
            }

            val right = when (pos) {
                values.size - 1 -> cornerRadius
                else -> 0
            }

            return FloatArray(8).apply {
                this[0] = left.toFloat()
                this[1] = left.toFloat()
                this[2] = right.toFloat()
                this[3] = right.toFloat()
                this[4] = right.toFloat()
                this[5] = right.toFloat()
                this[6] = left.toFloat()
                this[7] = left.toFloat()
            }
        }

        private fun applyBackground(color: Int) {
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = getCornerRadii(position)
                setColor(color)
                setStroke(itemSpacing, strokeColor)
            }

            when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.CUR_DEVELOPMENT -> {
                    background = drawable
                }
                else -> {
                    setBackgroundDrawable(drawable)
                }
            }
        }

        /**
         * A fresh background drawable is built on every call, even when the state is unchanged.
         */
        override fun setChecked(checked: Boolean) {
            super.setChecked(checked)
            setTextColor(when (checked) {
                true -> checkedTextColor
                false -> textColor
            })
            applyBackground(when (checked) {
                true -> checkedBackgroundColor
                false -> backgroundColor
            })
        }
    }
}
