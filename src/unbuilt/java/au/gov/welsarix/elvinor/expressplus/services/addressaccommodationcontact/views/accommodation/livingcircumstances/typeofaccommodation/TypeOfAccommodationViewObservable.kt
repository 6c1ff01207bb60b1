/*
 * Links the type-of-accommodation screen to the view model by naming what it observes. One
 * property is a selection input whose index options dispatch an action. The other is a banner
 * message that refreshes a message box item. The context is kept to resolve the banner colour and
 * to pass on to each banner update.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation

import android.content.Context
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel, val context: Context)
    : AbstractAacViewObservable(aacViewModel) {
    /**
     * The banner starts with the resolved blue colour and is updated in place by onBannerMessage
     * rather than replaced.
     */
    var banner = MessageBoxViewItem(resolveColor(context, R.color.bt_elvinor_blue))

    /**
     * The getter builds a new list on each read.
     */
    override val propertyNames: List<String>
        get() = listOf(
                viewObserveIndexOptionsDispatchAction(
                        "LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION.selectInput",
                        indexOptions
                ),
                viewObserve("LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION.bannerMessage") { map: Map<String, Any>? ->
                    onBannerMessage(map)
                }
        )

    /**
     * The map may be null and is passed to update unchanged.
     */
    private fun onBannerMessage(map: Map<String, Any>?) {
        banner.update(map, context)
    }
}
