/*
 * Draws a custom on/off switch: a rounded track filled with the unchecked color holds one circular
 * thumb painted with the checked color, both sized from a styled size attribute. A click flips the
 * state through setChecked, which stores it, notifies the listener and slides the thumb between
 * the two ends. onMeasure fixes the size, and onFinishInflate replays the initial state once
 * layout has run.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.shared.core.design.resources.ParallaxStyleables
import app.shared.core.ui.utils.ContextUtils

class Switch : LinearLayout {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    private val tag = "Switch"

    private val track: GradientDrawable
    private val checkedColor: Int
    private val uncheckedColor: Int

    private var checked: Boolean = false
    private val size: Int
    private val thumb: View

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        thumb = View(context)
        track = GradientDrawable()

        val a = context.obtainStyledAttributes(attrs, ParallaxStyleables.switchStyleable, 0, 0)
        // Defaults to 40 px; the thumb diameter is twice this value and the track width is twice
        // the thumb's.
        size = a.getDimensionPixelSize(ParallaxStyleables.switchSize, 40)
        checkedColor = a.getColor(ParallaxStyleables.switchCheckedColor, ContextUtils.getColor(context, android.R.color.holo_green_dark))
        uncheckedColor = a.getColor(ParallaxStyleables.switchUncheckedColor, ContextUtils.getColor(context, android.R.color.white))
        checked = a.getBoolean(ParallaxStyleables.switchChecked, false)

        a.recycle()

        thumb.layoutParams = LinearLayout.LayoutParams(size * 2, size * 2)

        val circle = ShapeDrawable(OvalShape())
        circle.paint.color = checkedColor
        ContextUtils.setBackground(circle, thumb)

        track.shape = GradientDrawable.RECTANGLE
        track.setColor(uncheckedColor)
        // A radius equal to size, which is half the track height, rounds the ends into
        // semicircles.
        track.cornerRadius = size.toFloat()
        ContextUtils.setBackground(track, this)

        gravity = Gravity.CENTER_VERTICAL

        addView(thumb)

        setOnClickListener {
            setChecked(!checked)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted so widths are known before the thumb is placed; a listener set before this runs
        // is told the initial state.
        post{ setChecked(checked) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent constraints are ignored: with size 40 and no padding the switch is always 160 by
        // 80 px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size * 4 + paddingLeft + paddingRight, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size * 2 + paddingTop + paddingBottom, MeasureSpec.EXACTLY))
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked

        // The listener fires on every call, even when the state does not change.
        onCheckedChangeListener?.onCheckedChanged(checked)

        with(thumb.animate()) {
            setDuration(100)
            // Checked moves the thumb to the right inner edge: a width of 160 with an 80 px thumb
            // and no padding gives 80 px.
            translationX((if (checked) width - thumb.width - paddingRight - paddingLeft else 0).toFloat())
            start()
        }
    }

    fun getOnCheckedChangeListener(): OnCheckedChangeListener? = onCheckedChangeListener

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    fun isChecked() = checked
}
