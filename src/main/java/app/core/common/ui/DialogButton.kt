package app.core.common.ui

import android.widget.TextView
import androidx.annotation.StringRes
import app.core.common.design.res.StyleIds

/**
 * A button along the bottom of a dialog: its label, its style (a theme overlay) and what a click
 * runs after the dialog is dismissed.
 */
class DialogButton private constructor(private val label: DialogText, val style: Int, val onClick: (() -> Unit)?) {

    var isHidden = false

    @JvmOverloads
    constructor(@StringRes label: Int, style: Int, onClick: (() -> Unit)? = null) : this(DialogText(label), style, onClick)

    @JvmOverloads
    constructor(label: String, style: Int, onClick: (() -> Unit)? = null) : this(DialogText(0, label), style, onClick)

    fun applyTo(textView: TextView) {
        label.style(textView)
    }

    companion object {
        @JvmStatic fun primaryStyle() = StyleIds.buttonPrimary
        @JvmStatic fun secondaryStyle() = StyleIds.buttonSecondary
        @JvmStatic fun informationStyle() = StyleIds.buttonPrimary
        @JvmStatic fun infoStyle() = StyleIds.buttonPrimary
        @JvmStatic fun titledStyle() = StyleIds.buttonPrimary
        @JvmStatic fun choiceStyle() = StyleIds.buttonPrimary
        @JvmStatic fun errorStyle() = StyleIds.buttonError
        @JvmStatic fun confirmStyle() = StyleIds.buttonError
        @JvmStatic fun warningStyle() = StyleIds.buttonWarning
        @JvmStatic fun alertStyle() = StyleIds.buttonWarning
        @JvmStatic fun successStyle() = StyleIds.buttonSuccess
        @JvmStatic fun closeAction() = StyleIds.buttonSecondary
        @JvmStatic fun confirmPositive() = StyleIds.buttonPrimary
        @JvmStatic fun cancelDismiss() = StyleIds.buttonSecondary
    }
}
