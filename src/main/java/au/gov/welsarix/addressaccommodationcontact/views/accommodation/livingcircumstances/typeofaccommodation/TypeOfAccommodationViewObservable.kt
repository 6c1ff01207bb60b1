/*
 * Observes two properties for the type of accommodation question. The select input is observed
 * together with indexOptions. A banner message map is routed through forwardOptions into
 * selectOptions.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import common.app.core.resources.ColorIds
import shared.app.modules.widgets.utils.ContextUtils
import app.models.MessageBoxViewItem as DatePickerModel

class TypeOfAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel, private val context: Context) : AbstractAacViewObservable(aacViewModel) {
    override val initialObservedProperties get() = listOf(
        viewObserveIndexOptionsDispatchAction("LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION.selectInput", indexOptions),
        viewObserve<Map<String, Any>?>("LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION.bannerMessage") { forwardOptions(it) }
    )

    /**
     * Starts with the default colour resolved from the context. Its setter is private, so only
     * this class can replace it, while forwardOptions passes new values to the same instance via
     * bind.
     */
    var selectOptions = DatePickerModel(colour = ContextUtils.getColor(context, ColorIds.defaultColour))
        private set

    // Pushes the observed banner message value into the model.
    fun forwardOptions(value: Map<String, Any>?) {
        selectOptions.bind(value, context)
    }
}
