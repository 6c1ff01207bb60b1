/*
 * Builds a horizontal row of radio buttons from a collection of option strings and draws them as
 * one segmented control. The constructor reads sizes and colours from styled attributes and stores
 * the initially selected string. It then passes the option list to applyValues, which rebuilds one
 * OptionButton per distinct option. Each button keeps its option text as its tag, and the value
 * property checks whichever button's tag equals the assigned string. Buttons read the group's
 * colours, stroke and option count each time their checked state changes, so valueSet must be
 * filled before any button is created.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor

import resources.StyleableIds

class LinearRadioGroup(context: Context, attributeSet: AttributeSet): RadioGroup(context, attributeSet){

    private val logTag = "LinearRadioGroup"
    private val paddingHorizontal: Int
    private val paddingVertical: Int
    private val cornerRadius: Int
    private val strokeWidth: Int
    private val strokeColor: Int
    private val uncheckedBackgroundColor: Int
    private val uncheckedTextColor: Int
    private val checkedBackgroundColor: Int
    private val checkedTextColor: Int
    private val textSize: Int
    /**
     * Keeps options in insertion order, so duplicates in a supplied list collapse into one button,
     * and button positions follow first appearance.
     */
    private val valueSet = mutableSetOf<String>()
    private var currentValue: String

    init{
        Logger.tag(logTag).debug("init")

        orientation = HORIZONTAL
        isMeasureWithLargestChildEnabled = true

        // White is the fallback for the stroke, the unchecked text and the checked background when
        // the layout sets no attribute.
        val defaultColor = context.resolveColor(android.R.color.white)
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.LinearRadioGroup, 0, 0)
        // getDimensionPixelSize takes its fallbacks in raw pixels, not dp, so these defaults look
        // different at different screen densities.
        paddingHorizontal = styledAttributes.getDimensionPixelSize(3, 35)
        paddingVertical = styledAttributes.getDimensionPixelSize(4, 15)
        cornerRadius = styledAttributes.getDimensionPixelSize(2, 15)
        strokeWidth = styledAttributes.getDimensionPixelSize(7, 5)
        strokeColor = styledAttributes.getColor(0, defaultColor)
        uncheckedBackgroundColor = styledAttributes.getColor(
            1,
            context.resolveColor(android.R.color.transparent)
        )
        uncheckedTextColor = styledAttributes.getColor(8, defaultColor)
        checkedBackgroundColor = styledAttributes.getColor(5, defaultColor)
        checkedTextColor = styledAttributes.getColor(6, context.resolveColor(android.R.color.black))
        textSize = styledAttributes.getDimensionPixelSize(9, 15)
        // Assigned directly so that the setter's child updates are not run during construction
        currentValue = readSelectedValue(styledAttributes)

        Logger.tag(logTag).debug("Provided value is $currentValue")

        // Runs after currentValue is set, because applyValues checks the button whose text equals
        // value while it builds them.
        applyValues(readValues(styledAttributes))
        styledAttributes.recycle()
    }

    /**
     * Zero width with weight 1 splits the row evenly. A negative left margin on every button after
     * the first pulls it over its neighbour by one stroke width: strokeWidth 5 gives margins 0,
     * -5, -5, so touching borders overlap into a single line.
     */
    private fun createItemParams(leftMargin: Int) = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT
    ).apply{
        width = 0
        weight = 1f
        setMargins(leftMargin, 0, 0, 0)
    }

    /**
     * A missing or null attribute gives an empty string, which the rest of the class treats as no
     * selection.
     */
    private fun readSelectedValue(attributes: TypedArray) = if(attributes.hasValue(10)){
        attributes.getString(10) ?: ""
    }else {
        ""
    }

    /**
     * A missing attribute yields an empty collection, which applyValues handles the same way as
     * null.
     */
    private fun readValues(attributes: TypedArray) = if(attributes.hasValue(11)){
        attributes.getTextArray(11).map{ it.toString() }
    }else{
        emptySet()
    }

    private fun applyValues(values: Collection<String>?) {
        // Identical option sets keep the existing buttons and their checked state. For example,
        // current {A, B} and new [B, A] return here without a rebuild.
        if(matchesCurrentValues(values)){
            return
        }

        valueSet.clear()

        // New buttons reuse ids from 0, so the group's checked id is reset before the old children
        // go.
        if (checkedRadioButtonId != NO_ID) clearCheck()
        removeAllViews()

        // Null or empty input leaves no buttons and an empty valueSet, while currentValue keeps
        // its old string.
        if (values.isNullOrEmpty()) {
            return
        }

        // Filled before the loop, because each button's setChecked reads valueSet.size to decide
        // which end of the row gets rounded corners.
        valueSet.addAll(values)

        valueSet.forEachIndexed{ i, value ->
            OptionButton(context, i, value, textSize).apply{
                // Only a non-empty current value can check a button, so an empty option string
                // never starts out selected.
                isChecked = !this@LinearRadioGroup.value.isNullOrEmpty() && this@LinearRadioGroup.value == value
                layoutParams = createItemParams(if(i == 0) 0 else strokeWidth * -1)
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                addView(this)
            }
        }

    }

    private fun matchesCurrentValues(values: Collection<String>?): Boolean {
        return if(values == null){
            valueSet.isEmpty()
        }else{
            valueSet.size == values.size && valueSet.containsAll(values)
        }
    }

    fun setValues(values: Set<String>?){
        applyValues(values)
    }

    /**
     * All overloads go through applyValues, so null removes every option unless the set is already
     * empty.
     */
    fun setValues(values: Array<String>?){
        applyValues(values?.asList())
    }

    fun setValues(values: List<String>?){
        applyValues(values)
    }

    /**
     * Assigning checks every button whose tag equals the new string and unchecks the rest. With
     * tags A, B, C, the value B leaves only B checked; a string matching no tag is still stored,
     * with all buttons unchecked.
     */
    var value: String
        get(){
            return currentValue
        }
        set(value) {
            Logger.tag(logTag).debug("setValue: $value")
            currentValue = value

            for(i in 0 until childCount){
                val radio = getChildAt(i) as RadioButton
                radio.isChecked = radio.tag == value
            }

            if(value.isNullOrEmpty()){
                clearCheck()
            }
        }

    /**
     * Returns the backing set itself, so a caller's reference reflects later setValues calls.
     */
    val values: Set<String>
        get(){
            return valueSet
        }

    inner class OptionButton(context: Context, val position: Int, text: String, textSize: Int): AppCompatRadioButton(context){
        init{
            id = position
            gravity = Gravity.CENTER
            tag = text
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // An empty StateListDrawable hides the radio circle, leaving only the drawn background
            // and text.
            buttonDrawable = StateListDrawable()
        }

        /**
         * The GradientDrawable radii run top-left, top-right, bottom-right, bottom-left, with x
         * and y for each, so topRadius lands on both left corners and bottomRadius on both right
         * corners. With three options and cornerRadius 15, position 0 rounds its left side,
         * position 1 nothing and position 2 its right side. A single option is rounded on all four
         * corners.
         */
        private fun getCornerRadii(position: Int): FloatArray {
            val topRadius = if(position == 0){
                cornerRadius
            }else{
                0
            }

            val bottomRadius = if(position == valueSet.size - 1){
                cornerRadius
            }else{
                0
            }

            return floatArrayOf(
                //top-left
                topRadius.toFloat(),
                topRadius.toFloat(),
                //top-right
                bottomRadius.toFloat(),
                bottomRadius.toFloat(),
                //bottom-right
                bottomRadius.toFloat(),
                bottomRadius.toFloat(),
                //bottom-left
                topRadius.toFloat(),
                topRadius.toFloat()
            )

        }

        /**
         * A fresh drawable is built on each call, so the radii follow the option count at that
         * moment.
         */
        private fun applyBackgroundColor(color: Int){
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = getCornerRadii(position)
                setColor(color)
                setStroke(strokeWidth, strokeColor)
            }
        }

        /**
         * Each check change, whether from this class or from the group unchecking a sibling,
         * switches both text and background between the checked and unchecked colours.
         */
        override fun setChecked(checked: Boolean) {
            super.setChecked(checked)
            setTextColor(if(checked) checkedTextColor else uncheckedTextColor)
            applyBackgroundColor(if(checked) checkedBackgroundColor else uncheckedBackgroundColor)
        }
    }
}
