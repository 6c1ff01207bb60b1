package au.gov.welsarix.elvinor.uploaddocuments.viewitems

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.common.context.DHSApplication

import app.shared.core.features.uploads.ColorResources
import app.shared.core.features.uploads.DrawableResources
import app.shared.core.ui.utils.ContextUtils
import shared.app.common.ui.layout.ItemSpacing
import app.shared.core.ui.items.ViewItem

/**
 * View item responsible for rendering each upload task on the upload documents screen
 * @param status string resembling the status of this upload task
 * @param description text describing this upload task
 * @param attachment optional spacing applied to this item
 * @param onTapped lambda invoked when this item is clicked
 */

class UploadTaskViewItem(status: String?,
                         @field:Bindable
                         val description: String?,
                         val attachment: ItemSpacing?,
                         private val onTapped: () -> Unit
)
    : ViewItem()
{
    /**
     * Resolving the status here means an item can only be built with an exact label; any other
     * value, null included, throws from the constructor.
     */
    private val status = Status.fromLabel(status)

    private val statusLabel = this.status.statusLabel
    val stripe = this.status.stripe

    override fun viewType(): Int = VIEW_TYPE

    fun onClick()
    {
        onTapped()
    }

    /**
     * Enumeration of accepted statuses that resemble each upload task
     */

    enum class Status
    {
        REQUIRED
        {
            // Evaluated when Status is first touched, so DHSApplication must already hold an
            // instance; the same applies to SUPPLEMENTARY.
            private val context: Context = DHSApplication.getInstance().applicationContext

            // Resolved once per constant, so every item with this status shares this one Drawable;
            // the !! throws if the resource comes back null.
            override val stripe: Drawable = ContextUtils.getDrawable(context, DrawableResources.red_indicator_stripe)!!
            override val statusLabel = "Required"
            override val statusColour = ContextUtils.getColor(context, ColorResources.reddy_pink)
        },

        SUPPLEMENTARY
        {
            private val context: Context = DHSApplication.getInstance().applicationContext

            override val stripe: Drawable = ContextUtils.getDrawable(context, DrawableResources.green_indicator_stripe)!!
            override val statusLabel = "Supplementary"
            override val statusColour = ContextUtils.getColor(context, ColorResources.supplementary_grey)
        };

        abstract val statusColour: Int
        abstract val statusLabel: String
        abstract val stripe: Drawable

        companion object factory
        {
            /**
             * @throws ExceptionInInitializerError when an arbitrary string is provided with no matching [status]
             */

            @Throws(ExceptionInInitializerError::class)
            fun fromLabel(status: String?): Status = when(status)
            {
                // Matching is exact and case-sensitive against the labels below; null never
                // matches and falls through to else.
                REQUIRED.statusLabel -> REQUIRED
                SUPPLEMENTARY.statusLabel -> SUPPLEMENTARY

                else -> throw ExceptionInInitializerError()
            }
        }
    }

    companion object
    {
        // view type derived from the companion's class name
        val VIEW_TYPE = javaClass.name.hashCode()
    }
}
