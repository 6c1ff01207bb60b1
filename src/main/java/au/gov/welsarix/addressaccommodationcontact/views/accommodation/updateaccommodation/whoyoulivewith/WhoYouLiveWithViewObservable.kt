/*
 * Backs the who-you-live-with screen. It builds one message box at construction and exposes it as
 * over16Info for the layout. It also observes a single indexed property key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith

import android.content.Context

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown

import app.common.core.res.ColorIds
import app.common.core.res.StringIds
import shared.app.modules.widgets.utils.ContextUtils
import app.models.MessageBoxViewItem as DatePickerModel

class WhoYouLiveWithViewObservable(aacViewModel: AddressAccommodationContactViewModel, private val context: Context) :
AbstractAacViewObservable(aacViewModel) {
    /**
     * Assigned once in init. It is a var, so code elsewhere may replace it.
     */
    var over16Info: DatePickerModel

    init {
        val companion = DatePickerModel.Factory

        // Colour comes from the primary colour resource and the text is a string resource turned
        // into markdown. Both are read through the given context, so they follow that context's
        // resources.
        over16Info = DatePickerModel(
                colour = ContextUtils.getColor(context, ColorIds.primaryColor),
                message = DhsMarkdown.toMarkdown(
                    context,
                    context.getString(StringIds.over16Subtext)
                )
            )
    }

    /**
     * A getter, so the list is rebuilt on every read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty(
                "UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH.selectInput"
            )
        )
}
