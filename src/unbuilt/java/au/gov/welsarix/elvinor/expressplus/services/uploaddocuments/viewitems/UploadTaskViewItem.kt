/*
 * Holds one upload task for a data-bound list row: the raw status text is turned into a Status
 * constant once, at construction, and that constant supplies the label and the stripe drawable.
 * The description is exposed as is, taps are passed to the supplied callback, and typeId comes
 * from the hash of the companion's class name.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewitems

import android.graphics.drawable.Drawable

import androidx.databinding.Bindable

import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colourOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.drawableOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.centrelinkexpressplus.R

class UploadTaskViewItem(statusString: String?, @get:Bindable val description: String?,
                         val marginPadding: MarginPaddingData?, private val onTapped: () -> Unit) : ObservableModel() {

    /**
     * Any text other than exactly "Required" or "Supplementary" throws here, including null or
     * "required", so the item can't be built with it.
     */
    val status = Status.from(statusString)

    @get:Bindable
    val statusLabel = status.statusLabel

    /**
     * Each constant builds its drawable only once, so every item with the same status shares one
     * Drawable object.
     */
    val stripe2 = status.stripe

    override fun typeId() = CLASS_NAME_HASH_VALUE

    fun onClick() {
        onTapped()
    }

    enum class Status {
        REQUIRED {
            // Resolved when Status is first used, so DHSApplication must already have an instance;
            // a null drawable then fails through !!.
            private val context = DHSApplication.getInstance().applicationContext
            override val statusLabel: String = "Required"
            override val statusColour: Int = colourOf(context, R.color.bs_styles_warning)
            override val stripe: Drawable = drawableOf(context, R.drawable.bs_styles_stripe_warning_rounded)!!
        },
        SUPPLEMENTARY {
            private val context = DHSApplication.getInstance().applicationContext
            override val statusLabel: String = "Supplementary"
            override val statusColour: Int = colourOf(context, R.color.bs_styles_information)
            override val stripe: Drawable = drawableOf(context, R.drawable.bs_styles_stripe_information_rounded)!!
        };

        abstract val statusLabel: String
        abstract val statusColour: Int
        abstract val stripe: Drawable

        companion object {

            /**
             * Matches case-sensitively on each constant's own label: "Supplementary" gives
             * SUPPLEMENTARY, and anything else throws ExceptionInInitializerError.
             */
            fun from(statusLabel: String?): Status {
                return when(statusLabel) {
                    REQUIRED.statusLabel -> REQUIRED
                    SUPPLEMENTARY.statusLabel -> SUPPLEMENTARY
                    else -> throw ExceptionInInitializerError()
                }
            }
        }
    }

    companion object {
        // Type id for this kind of item, taken from the companion's class name
        val CLASS_NAME_HASH_VALUE = javaClass.name.hashCode()
    }
}
