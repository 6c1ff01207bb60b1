/*
 * Watches the confirm-homelessness select input and its info text. Each info text value goes to
 * one long-lived message box, which is updated in place. Links in that text open a browser
 * confirmation dialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmhomelessness

import android.content.Context

import app.models.MessageBoxViewItem

import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showDialog
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmHomelessnessViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, val context: Context) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Starts with only the blue colour, and its content arrives from the infoText observer. The
     * private setter and the lack of any reassignment here keep the binding on this one instance.
     */
    var messageBox = MessageBoxViewItem(context.colorOf(R.color.bt_elvinor_blue))
        private set

    override fun getObservableIds(): List<String> = listOf(
        observeIndex("ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS.selectInput"),
        viewObserve("ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS.infoText") {
            createMessageBox(it)
        }
    )

    private fun createMessageBox(value: Map<String, Any>?) {
        messageBox.updateMessage(value, context) { url -> showDialog(BrowserConfirmDialogDetails.buildForUrl(context, url)) }
    }
}
