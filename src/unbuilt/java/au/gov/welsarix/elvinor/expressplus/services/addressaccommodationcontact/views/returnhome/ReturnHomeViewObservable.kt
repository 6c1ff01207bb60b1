/*
 * Supplies the return-home screen's state. It holds markdown text filled from the
 * instructional-text key and a close button that is set up locally at construction, not from
 * view-model data. The close button's handler dispatches "didSelectNext" to the view model. A
 * value passed back from the markdown text is shown in a browser confirm dialog built by
 * BrowserConfirmDialogDetails.buildForUrl.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.returnhome

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ReturnHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel, val context: Context) : AbstractAacViewObservable(aacViewModel) {
    var markDownText = DhsMarkDownTextViewObservable()
    /**
     * The label comes from string resources and the button starts visible. The block passed to
     * update dispatches "didSelectNext".
     */
    val closeButton = ButtonModel().also {
        it.update(mapOf(
                "label" to context.getString(R.string.close),
                "hidden" to false,
                "onTapped" to "buttonTapped"
        )) {
            aacViewModel.dispatchAction("didSelectNext")
        }
    }

    /**
     * Only the instructional text is observed here, because the close button needs no property
     * from the view model.
     */
    override fun getPropertyNames() = listOf(
            viewObserveMarkDownTextDispatchAction("ADDRESS_SINGLE_SCREENS.RETURN_HOME.instructionalText", markDownText, context) { value: String ->
                showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, value))
            }
    )
}
