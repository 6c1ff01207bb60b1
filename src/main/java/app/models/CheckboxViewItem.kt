/*
 * Holds the display state of one selectable option for data binding: the wrapped value, its
 * checked flag, and the text, colours and padding used to draw it. Only setChecked changes state
 * after construction. It updates the flag and notifies observers, so the background colour and the
 * drawable from getBackground are read again.
 */
package app.models

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.centrelinkexpressplus.R

class CheckboxViewItem(
    data: Any,
    checked: Boolean,
    textSize: Int,
    textColor: Int,
    checkCharacter: String,
    checkColor: Int,
    checkedBackgroundColor: Int,
    nonCheckedBackgroundColor: Int,
    padding: Int,
    paddingLeft: Int,
    paddingRight: Int,
    private val context: Context
): BaseObservable() {
    @Bindable
    private var data: Any = data
    @Bindable
    private var checked: Boolean = checked
    @Bindable
    private var textSize: Int = textSize
    @Bindable
    private var textColor: Int = textColor
    @Bindable
    private var checkCharacter: String = checkCharacter
    @Bindable
    private var checkColor: Int = checkColor
    @Bindable
    private var checkedBackgroundColor: Int = checkedBackgroundColor
    @Bindable
    private var nonCheckedBackgroundColor: Int = nonCheckedBackgroundColor
    private var padding: Int = padding
    @Bindable
    private var paddingLeft: Int = paddingLeft
    @Bindable
    private var paddingRight: Int = paddingRight

    fun getData(): Any {
        return data
    }

    @Bindable
    fun getDataText() = data.toString()

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Refresh the checked state and both background bindings
        notifyPropertyChanged(84)
        notifyPropertyChanged(51)
        notifyPropertyChanged(52)
    }

    fun getTextSize(): Int {
        return textSize
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun getCheckCharacter(): String {
        return checkCharacter
    }

    fun getCheckColor(): Int {
        return checkColor
    }

    fun getCheckedBackgroundColor(): Int {
        return checkedBackgroundColor
    }
    fun getNonCheckedBackgroundColor(): Int {
        return nonCheckedBackgroundColor
    }

    fun getPadding(): Int {
        return padding
    }

    fun getPaddingLeft(): Int {
        return paddingLeft
    }
    fun getPaddingRight(): Int {
        return paddingRight
    }

    @Bindable
    fun getBackgroundColor(): Int {
        // Picks the fill from the checked flag: true gives checkedBackgroundColor and false gives
        // nonCheckedBackgroundColor.
        return if (checked) checkedBackgroundColor else nonCheckedBackgroundColor
    }

    @Bindable
    fun getBackground(): Drawable {
        // Builds a new rounded rectangle on every call, so each read after setChecked gets a
        // drawable filled with the current colour.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // The radius is the default corner radius plus the border width, both read as pixels from
        // dimension resources through the context given at construction.
        drawable.cornerRadius = (context.resources.getDimension(R.dimen.bt_corner_radius_default)
                    + context.resources.getDimension(R.dimen.bt_border_width))
        drawable.setColor(getBackgroundColor())

        return drawable
    }
}
