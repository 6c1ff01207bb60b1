/*
 * Describes a coloured status label for data binding. Because the constructor is private, it is
 * built only through Builder. The companion's factory methods preset a background drawable, and
 * sometimes a text colour, by resource id. build(context) then resolves those ids into a drawable
 * and a colour int. fromStatus picks a factory from a status string.
 */
package app.models

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getDrawableCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.centrelinkexpressplus.R

class PillViewItem private constructor(
    @Bindable
    val background: Drawable?,
    @Bindable
    val label: String,
    @Bindable
    private val labelTextColour: Int,
    val marginPaddingData: MarginPaddingData?
) : ObservableModel() {
    companion object PillFactory {
        val viewType = javaClass.name.hashCode()

        fun infoPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_info)
        }

        fun successPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_success)
        }

        fun errorPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_error)
        }

        fun warningPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_warning).setTextColour(R.color.bt_DHS_black)
        }

        fun purplePill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_purple)
        }

        fun actionPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_action___do_not_use)
        }

        fun disabledPill(label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_disable)
        }

        fun heldForReviewPill( label: String): Builder {
            return Builder(label).setBackground(R.drawable.bt_pill_held_for_review).setTextColour(R.color.bt_dark_grey)
        }

        fun fromStatus(status: String, statusMessage: Map<String, Any>?): Builder {
            // The label comes from the map's "label" entry when it is a String, and is ""
            // otherwise, which hides it through getLabelVisibility.
            val label = statusMessage?.get("label") as? String ?: ""

            // Unknown statuses fall back to the info style. For example, ("WARNING", {label:
            // "Due"}) gives a warning background with black text labelled "Due". The purple and
            // held-for-review styles cannot be reached from here.
            return when (status) {
                "INFORMATION" -> infoPill(label)
                "SUCCESS" -> successPill(label)
                "ERROR" -> errorPill(label)
                "DISABLE" -> disabledPill(label)
                "WARNING" -> warningPill(label)
                "ACTION" -> actionPill(label)
                else -> infoPill(label)
            }
        }

    }

    /**
     * Keeps resource ids instead of resolved values, so no context is needed until build(). The
     * setters return the builder for chaining, and marginPaddingData is set directly.
     */
    class Builder(
        private var label: String
    ) {
        /**
         * With no setter called, the pill gets an info background with white text.
         */
        private var backgroundResId: Int = R.drawable.bt_pill_info
        private var textColourResId: Int = R.color.bt_white
        var marginPaddingData: MarginPaddingData? = null
        fun build(context: Context): PillViewItem {
            return PillViewItem(context.getDrawableCompat(backgroundResId), label, context.getColorCompat(textColourResId), marginPaddingData)
        }
        fun setBackground(background: Int): Builder {
            backgroundResId = background
            return this
        }
        fun setTextColour(textColour: Int): Builder {
            textColourResId = textColour
            return this
        }
    }

    override fun typeId(): Int {
        return viewType
    }

    @Suppress("unused")
    fun getLabelVisibility(): Int {
        // Only an empty label is hidden; a label made of spaces still shows.
        return if (label.isEmpty()) GONE else VISIBLE
    }

    fun getLabelTextColour(): Int {
        return labelTextColour
    }
}
