/*
 * Holds the three labels on the mailing-messages screen and links each one to a content key under
 * ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES. The base class reads propertyNames to learn which keys
 * this observable watches.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.mailingmessages

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AddressRemoveMailingMessagesViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Each label is a var, so replacing the instance after propertyNames has been read would leave
     * the registered and bound objects out of step.
     */
    var elvinorMailSentText = DhsLabelObservable()
    var elvinorMailNoLongerSentText = DhsLabelObservable()
    var nomineeCorrespondenceAddress = DhsLabelObservable()

    /**
     * The getter calls viewObserveDhsText again on every read, because a custom get() is evaluated
     * each time rather than stored. Each call pairs a key with its label and yields one name for
     * the list.
     */
    override val propertyNames: List<String>
        get() = listOf(
            viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.elvinorMailNoLongerSentText" ,elvinorMailNoLongerSentText),
            viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.elvinorMailSentText" ,elvinorMailSentText),
            viewObserveDhsText("ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES.nomineeCorrespondenceAddress" ,nomineeCorrespondenceAddress)
        )

}
