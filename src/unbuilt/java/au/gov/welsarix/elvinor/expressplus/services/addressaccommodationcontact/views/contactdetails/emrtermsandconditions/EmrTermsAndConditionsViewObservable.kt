/*
 * Feeds the Emr terms and conditions markdown text key into textModel. Its callback is handled by
 * showing a browser confirm dialog for the value it receives.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emrtermsandconditions

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.TextNextViewObservable

internal class EmrTermsAndConditionsViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        val context: Context
) : TextNextViewObservable(aacViewModel) {

    override fun getObservableIds() = listOf(
            viewObserveMarkDownTextDispatchAction("ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS.stringValue", textModel, context) {
                // The callback's argument goes to buildForUrl as the address, together with the
                // stored context.
                showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, it))
            })
}
