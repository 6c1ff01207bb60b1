package lib.common.base.ui

import android.widget.Button
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A button of a task dialog: its label, the theme it is built with and what a tap runs after the
 * dialog is dismissed. A button without label text is hidden.
 */
class DialogButton private constructor(
    private val label: TextRes,
    @StyleRes val themeRes: Int,
    val onClick: (() -> Unit)?
) {

    @JvmOverloads
    constructor(label: String, @StyleRes kind: Int, onClick: (() -> Unit)? = null) : this(TextRes(0, label), kind, onClick)

    @JvmOverloads
    constructor(@StringRes label: Int, @StyleRes kind: Int, onClick: (() -> Unit)? = null) : this(TextRes(label), kind, onClick)

    val isHidden: Boolean
        get() = label.isEmpty

    fun bind(button: Button) {
        label.bindTo(button)
    }

    companion object {
        /** The theme for a button of the given JavaScript type on a modal of the given type. */
        @JvmStatic
        fun kindFor(modalStyle: String, buttonType: String): Int =
            au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton.resolveStyle(modalStyle, buttonType)

        @JvmStatic
        fun defaultType(): Int = R.style.bt_button_primary_modal_information
    }
}
