/*
 * Holds three text holders for the remove-address mailing messages screen and links each one to
 * the view-model key whose last segment matches its name.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.mailingmessages

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder

class AddressRemoveMailingMessagesViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    var elvinorMailNoLongerSentText = DhsTextHolder()
    var nomineeCorrespondenceAddress = DhsTextHolder()
    var elvinorMailSentText = DhsTextHolder()

    /**
     * As a getter, this builds a new list and calls viewObserveDhsText again on every read. The
     * list order differs from the field order, so match holders by key, not by position.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
                viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.elvinorMailNoLongerSentText", elvinorMailNoLongerSentText),
                viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.elvinorMailSentText", elvinorMailSentText),
                viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.nomineeCorrespondenceAddress", nomineeCorrespondenceAddress)
        )
}
