package lib.app.base.ui.options

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * One row of an options list: its value, whether it is selected, and the colours and spacing the
 * row is drawn with. A blank value shows the list's empty text.
 */
class OptionItem(
    private val value: Any,
    private var selected: Boolean,
    val itemPadding: Int,
    private val textColor: Int,
    private val emptyText: String,
    private val selectedTextColor: Int,
    private val backgroundColor: Int,
    private val selectedBackgroundColor: Int,
    val itemInset: Int,
    val itemInsetStart: Int,
    val itemInsetEnd: Int,
    @Suppress("UNUSED_PARAMETER") context: Context
) : BaseObservable() {

    fun getValue(): Any = value

    @Bindable
    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        if (this.selected != selected) {
            this.selected = selected
            notifyChange()
        }
    }

    @Bindable
    fun getText(): String = value.toString().ifBlank { emptyText }

    @Bindable
    fun getCurrentTextColor(): Int = if (selected) selectedTextColor else textColor

    @Bindable
    fun getCurrentBackgroundColor(): Int = if (selected) selectedBackgroundColor else backgroundColor
}
