/*
 * Holds three label observables for the mailing-messages screen and pairs each one with its dotted
 * text key through viewObserveDhsText. The three results are returned as the property-name list
 * that the base observable requests.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.mailingmessages

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ExtendAddressMailingMessagesViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * These are public vals so a layout bound to this object can read them. Each instance is the
     * one passed to viewObserveDhsText below, so every key must stay paired with its matching
     * label.
     */
    val mailNoLongerSentText = DhsLabelObservable()
    val mailSentText = DhsLabelObservable()
    val nomineeCorrespondenceAddress = DhsLabelObservable()

    /**
     * The list order follows the field order, one entry for each label, so it holds three entries.
     */
    override fun getPropertyNames(): List<String> = listOf(

        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.elvinorMailNoLongerSentText",
            mailNoLongerSentText
        ),

        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.elvinorMailSentText",
            mailSentText),

        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.nomineeCorrespondenceAddress",
            nomineeCorrespondenceAddress)
    )
}
