package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.dpToPx
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.button.MaterialButton
import java.util.Locale

/**
 * Represents a button displayed along the bottom of
 * a modal dialog.
 *
 * It can contain either a raw String or a Label passed in
 * from the JavaScript that it's supporting.
 */
class DialogButton private constructor(val label: LabelText, val style: Int, val clickListener: (() -> Unit)?) {

    /**
     * Create a button.
     *
     * @param context Context instance required to create the button.
     * @param onClick Optional click listener, called when the button
     *                is clicked.
     */
    @SuppressLint("RestrictedApi")
    fun createButton(context: Context, onClick: (() -> Unit)?): Button {
        // The style is applied as the theme of a wrapping context, and defStyleAttr is 0, so the
        // button takes its look from that style alone.
        val button = MaterialButton(ContextThemeWrapper(context, style), null, 0)
        button.minHeight = dpToPx(context, 60)

        applyLabel(button)
        // The onClick passed here runs before the listener given at construction.
        button.setOnClickListener { view ->
            onClick?.invoke()
            clickListener?.invoke()
        }

        return button
    }

    /**
     * Return true if there is no text to display on this button.
     */
    fun isLabelEmpty(): Boolean {
        return label.isEmpty()
    }

    /**
     * Apply this label to the given text view, e.g. a button.
     */
    fun applyLabel(textView: TextView) {
        label.applyTo(textView)
    }

    /**
     * A resource id of 0 gives a label that reports itself empty.
     */
    constructor(@StringRes label: Int, style: Int, clickListener: (() -> Unit)? = null)
        : this(LabelText(label), style, clickListener)

    constructor(label: String, style: Int, clickListener: (() -> Unit)? = null)
        : this(LabelText(stringActual = label), style, clickListener)

    companion object {
        /**
         * Select a button style based on the JavaScript button type
         * passed to us, which should be primary, secondary, or tertiary.
         *
         * @param javaScriptModalStyle Current modal display style.
         * @param javaScriptButtonStyle Style of the button, according to the JavaScript.
         */
        fun resolveStyle(javaScriptModalStyle: String, javaScriptButtonStyle: String): Int {
            Logger.tag("DhsDialogButton").debug("Getting style for '$javaScriptButtonStyle' for a '$javaScriptModalStyle' modal.")
            // Matching ignores case. Locale.ENGLISH keeps the uppercasing fixed, whereas a Turkish
            // locale would turn "primary" into "PRİMARY" and miss the match.
            return when (val buttonStyle = javaScriptButtonStyle.toUpperCase(Locale.ENGLISH)) {
                "PRIMARY" ->
                    R.style.bt_button_primary_modal_information
                "SECONDARY" ->
                    R.style.bt_button_secondary_modal_info
                "TERTIARY" ->
                    R.style.bt_button_tertiary_modal
                else -> {
                    // Unknown values fall back to the primary style rather than failing, so the
                    // button still renders.
                    Logger.tag("DhsDialogButton").warn("Unrecognised button style from JavaScript: '$buttonStyle'")
                    R.style.bt_button_primary_modal_information
                }
            }
        }
    }
}
